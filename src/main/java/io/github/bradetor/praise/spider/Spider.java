package io.github.bradetor.praise.spider;

import io.github.bradetor.praise.spider.exception.NotFoundException;
import io.github.bradetor.praise.spider.exception.OtherNotResourceException;

/**
 * Fetches pages and must be closed to release its resources.
 */
public interface Spider {


    /**
     * 抓取html
     * @param url url
     * @param params 请求参数
     * @return SpiderEntity
     */
    SpiderEntity crawling(String url, Object ...params) throws OtherNotResourceException, NotFoundException;


    /**
     * 关闭爬虫
     */
    void close();
}
