/*
 * Fills a URL template by replacing each {} placeholder, left to right, with the string form of
 * the next argument.
 */
package io.github.bradetor.praise.spider.regex;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 正则工具
 */
public class RegexUtils {

    private static final Pattern PLACEHOLDER = Pattern.compile("\\{}");

    /**
     * 按顺序用参数替换url中的{}
     * @param url url模板
     * @param params 参数
     * @return 实际url
     */
    public static String parse(String url, Object... params) {
        Matcher matcher = PLACEHOLDER.matcher(url);
        StringBuilder sb = new StringBuilder();
        int i = 0;
        // The loop stops when either params or placeholders run out, so extra {} stay literal and
        // extra params are ignored; quoteReplacement keeps $ and \ literal.
        while (i < params.length && matcher.find()) {
            matcher.appendReplacement(sb, Matcher.quoteReplacement(String.valueOf(params[i++])));
        }
        matcher.appendTail(sb);
        return sb.toString();
    }
}
