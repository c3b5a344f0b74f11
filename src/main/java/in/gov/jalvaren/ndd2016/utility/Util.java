/*
 * Collects small view and string helpers: a short fade on a view, a check that a string holds real
 * text, and hiding the soft keyboard. Each view helper does nothing when handed a null view.
 */
package in.gov.jalvaren.ndd2016.utility;

import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;

public class Util
{
    public static String India = "india";
    public static String MASSEGE = "IDFC 1015";
    public static String WEEK = "week";
    public static String OPTIONS = "key";


    public static void animateView( View view )
    {
        if( view != null )
        {
            Animation mFadeInAnimation = new AlphaAnimation
                    ( 0.5f, 1 );
            // fade in
            mFadeInAnimation.setInterpolator( new DecelerateInterpolator() );
            mFadeInAnimation.setDuration(50);
            // Starting the fade-in at 100 ms places it after the 50 ms fade-out, so the whole
            // effect ends at 150 ms.
            mFadeInAnimation.setStartOffset(100);
            Animation mFadeOutAnimation = new AlphaAnimation(1, 0.5f);
            mFadeOutAnimation.setInterpolator(new AccelerateInterpolator());
            mFadeOutAnimation.setDuration(50);
            // Passing false lets each child keep its own interpolator instead of one shared by the
            // set.
            AnimationSet mAnimationSet = new AnimationSet(false);
            // add the 2 animations
            mAnimationSet.addAnimation(mFadeOutAnimation);
            mAnimationSet.addAnimation(mFadeInAnimation);
            // start animation
            view.startAnimation( mAnimationSet );
        }
    }

    public static boolean isValidString(String value)
    {
        // Besides null and empty, the literal text null counts as invalid, while whitespace-only
        // strings still pass.
        return value != null && !value.isEmpty() && !value.equals("null");
    }

    public static void catchException(Exception e)
    {
    }

    public static void hideKeypad(
            Context context,
            View view)
    {
        if (view != null && context != null)
        {
            InputMethodManager im = (InputMethodManager) context.getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            // Flag 0 hides the keyboard however it was shown, and the view only supplies the
            // window token.
            im.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
