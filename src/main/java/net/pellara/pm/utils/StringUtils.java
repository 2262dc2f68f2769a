/*
 * Text helpers for display. They build styled spans for search-hit highlighting and member counts,
 * normalize empty or "0" strings, and check the format of a mobile phone number. Every method is
 * static and keeps no state, and the span builders return new objects without changing their
 * inputs.
 */
package net.pellara.pm.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.pellara.pm.R;

public class StringUtils {

    /**
     * 高亮搜索关键字
     *
     * @param keyword keyword
     * @param source source
     * @return spannableString
     */
    public static SpannableString highlightMatches(int color, String source, String keyword) {
        SpannableString spannableString = new SpannableString(source);
        try {

            // The keyword is compiled as a case-insensitive regular expression, so characters such
            // as . or ( keep their regex meaning. An invalid or null keyword throws inside the
            // try, and the text comes back with no color. For example, source "Hello hello" with
            // keyword "hello" is colored at 0–5 and 6–11.
            Pattern pattern = Pattern.compile(keyword, Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(spannableString);

            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Exception e){
            e.printStackTrace();
        }

        return spannableString;
    }

    public static SpannableStringBuilder buildMemberCountText(Context context, CharSequence memberName, int memberCount) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append(memberName);
        // For example, memberName "Team" with memberCount 12 gives "Team(12人)", where only "(12人)"
        // is 12dp and grey.
        SpannableString spannableString = new SpannableString(String.format("(%s人)", memberCount));
        spannableString.setSpan(new AbsoluteSizeSpan(12, true), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_999999)), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.append(spannableString);
        return stringBuilder;
    }

    /**
     * 不为空且不为0
     */
    public static boolean isNotEmptyAndNotZero(String str) {
        // This is the exact negation of isEmptyOrZero. The comparison is textual, so " 0" or "00"
        // count as non-zero.
        return !TextUtils.isEmpty(str) && !TextUtils.equals(str, "0");
    }

    public static String zeroIfEmpty(String str) {
        // Null and empty strings both become "0"; any other text is returned unchanged.
        return TextUtils.isEmpty(str) ? "0" : str;
    }

    public static String emptyIfNull(String str) {
        return str == null ? "" : str;
    }

    public static boolean isEmptyOrZero(String value) {
        return TextUtils.isEmpty(value) || TextUtils.equals("0", value);
    }

    /**
     * 检查手机号是否正确
     *
     * @param text 手机号
     */
    public static boolean isPhoneNumber(String text) {
        boolean result = false;
        try {
            if (!isEmptyOrNull(text)) {
                // Matches exactly 11 characters: "1", one character from the bracket class, then
                // nine digits. For example, 13812345678 passes and 12812345678 fails on its second
                // digit.
                Pattern p = Pattern.compile("^1[3|4|5|6|7|8|9][0-9]\\d{8}$", Pattern.CASE_INSENSITIVE);
                Matcher m = p.matcher(text);
                result = m.matches();

            }
        } catch (Exception e) {
            result = false;
        }

        return result;
    }

    public static boolean isEmptyOrNull(String value) {
        // The literal text "null" in any letter case counts as empty, so "NULL" returns true.
        return TextUtils.isEmpty(value) || value.equalsIgnoreCase("null");
    }
}
