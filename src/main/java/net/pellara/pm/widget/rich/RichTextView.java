/*
 * Builds a SpannableString from plain text: each "@name" of a listed user gets a clickable span in
 * atColor that reports that user to the callback, and each "#topic#" gets plain colour.
 * LinkMovementMethod is set so that taps reach the clickable spans.
 */
package net.pellara.pm.widget.rich;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import net.pellara.pm.widget.rich.callback.AtUserCallback;

import java.util.List;

/**
 * 显示带 @用户 (和 #话题#) 的文本, @用户 着色并可点击
 */
public class RichTextView extends TextView {
    private int atColor = Color.parseColor("#FFB000");
    private AtUserCallback atUserCallback;

    public RichTextView(Context context) {
        super(context);
    }

    public RichTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Topic spans take the colour when setRichText runs, so call this first; user spans read it
     * each time they are drawn.
     */
    public void setAtColor(int atColor) {
        this.atColor = atColor;
    }

    public void setSpanAtUserCallBackListener(AtUserCallback callback) {
        this.atUserCallback = callback;
    }

    public void setRichText(String text, List<UserModel> users, List<String> topics) {
        if (text == null) {
            text = "";
        }
        SpannableString spannable = new SpannableString(text);
        if (users != null) {
            for (UserModel user : users) {
                // Empty names are skipped, because their token would be a bare "@" and match every
                // @ in the text.
                if (user == null || user.getUser_name() == null || user.getUser_name().isEmpty()) {
                    continue;
                }
                String token = "@" + user.getUser_name();
                // Each search resumes after the previous match, so matches never overlap; "@Ann
                // @Ann" gets two spans.
                for (int start = text.indexOf(token); start >= 0; start = text.indexOf(token, start + token.length())) {
                    spannable.setSpan(new UserSpan(user), start, start + token.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        if (topics != null) {
            for (String topic : topics) {
                String token = "#" + topic + "#";
                for (int start = text.indexOf(token); start >= 0; start = text.indexOf(token, start + token.length())) {
                    spannable.setSpan(new ForegroundColorSpan(atColor), start, start + token.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        setText(spannable);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    private class UserSpan extends ClickableSpan {
        private final UserModel user;

        UserSpan(UserModel user) {
            this.user = user;
        }

        @Override
        public void onClick(@NonNull View widget) {
            if (atUserCallback != null) {
                atUserCallback.onClick(widget, user);
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(atColor);
            // Overrides the default link style, so mention text uses atColor with no underline.
            ds.setUnderlineText(false);
        }
    }
}
