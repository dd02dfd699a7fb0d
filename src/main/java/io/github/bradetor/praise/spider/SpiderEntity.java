/*
 * Holds one crawl result: the page HTML and the URL that was actually requested, filled through
 * the setters and read back through the getters.
 */
package io.github.bradetor.praise.spider;

/**
 * 爬取结果
 */
public class SpiderEntity {

    /**
     * 页面html
     */
    private String html;

    /**
     * 实际请求的url
     */
    private String url;

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
