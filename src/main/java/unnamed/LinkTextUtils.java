package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.dornenex.healthu.ui.activity.PrivacyActivity;

/**
 * The agreement line of the login and register forms ("privacy_to" then "privacy_to_"), whose
 * second part links to the privacy policy screen.
 */
public abstract class LinkTextUtils {

    public static CharSequence createLinkText(Context context) {
        String lead = context.getString(com.dornenex.theme.R.string.privacy_to);
        String link = context.getString(com.dornenex.theme.R.string.privacy_to_);
        return linked(context, lead + link, lead.length());
    }

    /**
     * Shows text in the view with the policy part linked (all of text when it has no such part).
     */
    public static void setLinkText(String text, Context context, TextView textView) {
        int start = text.indexOf(context.getString(com.dornenex.theme.R.string.privacy_to_));
        textView.setText(linked(context, text, Math.max(start, 0)));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private static SpannableString linked(Context context, String text, int start) {
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, PrivacyActivity.class);
                if (!(context instanceof android.app.Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /*
     * The other names the register form calls.
     */

    public static CharSequence getPrivacyText(Context context) {
        return createLinkText(context);
    }

    public static void setPrivacyLinks(String text, Context context, TextView textView) {
        setLinkText(text, context, textView);
    }
}
