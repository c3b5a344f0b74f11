package in.gov.jalvaren.ndd2016.network;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Holds the app's one Volley request queue.
 */
public class VolleyHandler {

    private static RequestQueue requestQueue;

    /**
     * Made once from the application context; later calls keep the first queue.
     */
    public static void intializeRequestQueue(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
    }
}
