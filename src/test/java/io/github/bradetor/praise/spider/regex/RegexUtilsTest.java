/*
 * Checks that parse leaves an unmatched third {} in place and copies $ and backslash from values
 * literally.
 */
package io.github.bradetor.praise.spider.regex;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * RegexUtils测试
 */
public class RegexUtilsTest {

    @Test
    public void parseKeepsLeftoverPlaceholdersAndLiteralValues() {
        assertEquals("/a/$1\\x/{}", RegexUtils.parse("/{}/{}/{}", "a", "$1\\x"));
    }
}
