package io.github.bradetor.praise.spider;

/**
 * Turns fetched HTML into a T according to a pattern.
 */
public interface Parser<T> {


    /**
     * 解析html
     * @param html html
     * @param pattern 模板
     * @return 解析结果
     */
    T parse(String html, String pattern);
}
