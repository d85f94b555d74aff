/*
 * Helpers for showing search results. QueryParser splits a raw query string into parts.
 * getKeywordFromQuery joins those parts into one space-separated keyword. highlightKeyword colours
 * each occurrence of every keyword token inside a TextView. Because highlightKeyword splits the
 * keyword on spaces again, the three can be chained in that order. Between calls, the only state
 * kept is the result list inside each QueryParser instance.
 */
package com.samsung.android.app.locationsetting.data.source.utils;

import android.content.Context;
import androidx.annotation.NonNull;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.samsung.android.app.locationsetting.R;
import com.samsung.android.app.locationsetting.common.utils.Logger;
import com.samsung.android.feature.SemFloatingFeature;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import com.samsung.android.app.routines.platform.SemApiWrapper;

public class SearchUtils {
    private static final String TAG = "SearchUtils";

    /**
     * Builds the highlight keyword from the parsed query.
     *
     * @param option entries at even positions are kept, each odd position becomes a space
     */

    public static String getKeywordFromQuery(String[] option) {
        // A null array gives an empty keyword instead of an exception. Example: {"wifi", "x",
        // "on"} gives "wifi on", because the odd-position entry is replaced by one space.
        if (option == null) {
            return "";
        }
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < option.length; i++) {
            if ((i % 2) == 1)
                result.append(" ");
            else
                result.append(option[i]);
        }
        return result.toString();
    }

    /**
     * Adds colour spans to the TextView's own Spannable text, so spans already there stay and new
     * ones go on top. isHover picks the second highlight colour resource instead of the first.
     */
    public static void highlightKeyword(@NonNull Context context, boolean isHover,
                                        @NonNull String keyword, @NonNull TextView textView) {
        // Plain CharSequence text is not Spannable. Setting it again with BufferType.SPANNABLE
        // makes the view hold a Spannable version, and the second check returns if that still did
        // not happen.
        if (!( textView.getText() instanceof Spannable)) {
            textView.setText(textView.getText(), TextView.BufferType.SPANNABLE);
        }
        if (!( textView.getText() instanceof Spannable)) {
            return;
        }
        int color;
        int color1 = context.getColor(R.color.search_result_keyword_highlight_color_light);
        int color2 = context.getColor(R.color.search_result_keyword_highlight_color_60_light);
        Spannable span = (Spannable)  textView.getText();
        // Each space-separated token is matched on its own, and every token scan starts again from
        // the beginning of the full text.
        StringTokenizer st = new StringTokenizer(keyword, " ");
        while (st.hasMoreTokens()) {
            String temp = st.nextToken();
            String textString =  textView.getText().toString();
            // start is the offset of textString within the full text, and it is added to positions
            // found in the shrinking remainder. Example: text "home home", token "home": the first
            // match spans 0..4 and start becomes 4; the remainder " home" matches at 1, which
            // gives the span 5..9.
            int start = 0;
            do {
                // The helper may return different characters to search for. When it returns null,
                // the token itself is searched.
                String ret = getPrefixForIndian(textView.getPaint(), textString, temp);
                ret = (ret != null) ? ret : temp;
                int position;
                int len;
                // The search ignores case only when lowercasing keeps the text length; otherwise
                // indexes in the lowercased copy would not line up with the displayed text, so an
                // exact-case indexOf is used instead.
                if (textString.length() == textString.toLowerCase(Locale.US).length()) {
                    position = textString.toLowerCase(Locale.US).indexOf( ret.toLowerCase(Locale.US));
                    // len is where the match ends within the remainder, not the match length.
                    len = position + ret.length();
                } else {
                    position = textString.indexOf(ret);
                    len = position + ret.length();
                }
                if (position >= 0) {
                    if (isHover) {
                        color = color2;
                    } else {
                        color = color1;
                    }
                    ForegroundColorSpan highLightColor = new ForegroundColorSpan(color);
                    span.setSpan(highLightColor, position + start, len + start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Cutting the remainder at the end of the match stops the next pass from
                    // finding the same occurrence again.
                    start += len;
                    textString = textString.substring(len);
                } else {
                    // no further match can be located in the remaining text
                    break;
                }
            }
            while (textString.toLowerCase( Locale.US).contains(temp.toLowerCase(Locale.US)));
        }
    }

    /**
     * Returns null when any argument is null or when the wrapper returns no characters, so the
     * caller falls back to the raw token.
     */
    private static String getPrefixForIndian(TextPaint paint, String text, String key){
        if(paint != null && key != null && text != null){
            char[] prefix = SemApiWrapper.getPrefixCharForSpan(paint, text, key.toCharArray());
            if (prefix == null) return null;
            else return new String(prefix);
        }else{
            return null;
        }
    }

    /**
     * Turns a raw query into an array of parts. Which format it accepts depends on
     * QUERY_PARSER_VERSION.
     */
    public static class QueryParser {
        private static final String TAG = "QueryParser";
        /**
         * Matches one bracketed block: "[", then one or more characters other than "[", then "]".
         * REGEX_START_END then strips the outer brackets. Example: "[wifi][on]" yields "wifi" and
         * "on".
         */
        private static final String REGEX_BLOCK_START_END = "\\[([^\\[]+)]";
        private static final String REGEX_START_END = "^\\[|]$";
        /**
         * Read once when the class loads from a platform feature flag, with 1 as the default.
         */
        private static final int QUERY_PARSER_VERSION = SemFloatingFeature.getInstance()
                .getInt("SEC_FLOATING_FEATURE_SFINDER_CONFIG_QUERY_PARSER_VERSION", 1);
        /**
         * Held per instance, so entries from every regexParser call on the same parser stay in the
         * list and are returned together.
         */
        List<String> resultList = new ArrayList<String>();
        public QueryParser() {
        }

        public String[] regexParser(String query) {
            if (QUERY_PARSER_VERSION == 1) {
                Pattern pattern = Pattern.compile(REGEX_BLOCK_START_END);
                Matcher matcher = pattern.matcher(query);

                while (matcher.find()) {
                    String originStr = matcher.group();
                    Logger.d(TAG, "regexParser b : " + originStr);
                    String rest = originStr.replaceAll(REGEX_START_END, "");
                    resultList.add(rest);
                    Logger.d(TAG, "regexParser : " + rest);
                }
                return resultList.toArray(new String[resultList.size()]);
            } else {
                // Any version other than 1 treats the query as newline-separated parts. The ">>
                // ... <<" string is built only for the log.
                String[] option = query.split("\n");

                StringBuilder sb = new StringBuilder();
                sb.append(">> ");
                for(String s : option) {
                    sb.append(s);
                    sb.append(" ");
                }
                sb.append("<<");
                Logger.d(TAG, "regexParser [ver2] : " + sb);
                return option;
            }
        }
    }
}
