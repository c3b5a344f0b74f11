package in.gov.jalvaren.ndd2016.utility;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filter for min and max value
 */
public class InputFilterMinMax implements InputFilter {

    private int min, max;

    public InputFilterMinMax(int min, int max) {
        this.min = min;
        this.max = max;
    }

    /**
     * Throws NumberFormatException when either bound is not an integer string.
     */
    public InputFilterMinMax(String min, String max) {
        this.min = Integer.parseInt(min);
        this.max = Integer.parseInt(max);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // The candidate value is the existing text with the typed text put where it goes. For
            // example, "1" followed by typing "5" is checked as 15. Empty or non-numeric results
            // fail to parse and are rejected. A value below the lower bound is kept while typing,
            // as more digits can still bring it into range: with (10, 100), "1" leads to "15".
            int input = Integer.parseInt(dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                    + dest.subSequence(dend, dest.length()));
            if (isInRange(min, max, input) || input < Math.min(min, max))
                return null;
        } catch (NumberFormatException nfe) { }
        // Returning "" discards the edit, while returning null keeps it unchanged.
        return "";
    }

    private boolean isInRange(int a, int b, int c) {
        // The bounds are inclusive and their order does not matter: (10, 1) accepts the same
        // values as (1, 10).
        return b > a ? c >= a && c <= b : c >= b && c <= a;
    }
}
