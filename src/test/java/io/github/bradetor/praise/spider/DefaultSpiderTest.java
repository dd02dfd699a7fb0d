/*
 * Tests DefaultSpider against a local HttpServer that is started fresh before each test and
 * stopped afterwards, along with the spider. The server's one handler picks the status from the
 * path, so each test chooses its outcome by URL: paths under /book/ get 200, /error gets 500, and
 * anything else gets 404.
 */
package io.github.bradetor.praise.spider;

import com.sun.net.httpserver.HttpServer;
import io.github.bradetor.praise.spider.exception.NotFoundException;
import io.github.bradetor.praise.spider.exception.OtherNotResourceException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

/**
 * DefaultSpider测试, 页面由本机的HttpServer提供
 */
public class DefaultSpiderTest {

    private HttpServer server;
    private String base;
    private final DefaultSpider spider = new DefaultSpider();

    @Before
    public void start() throws Exception {
        // Port 0 makes the system pick a free port, so base is built afterwards from the bound
        // address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            int code = path.startsWith("/book/") ? 200 : path.equals("/error") ? 500 : 404;
            // The body is a fixed prefix plus the request path, which lets a test confirm which
            // URL reached the server.
            byte[] body = ("页面" + path).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(code, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        // The spider is closed here even in crawlingAfterCloseFails, so that test calls close
        // twice.
        spider.close();
        server.stop(0);
    }

    @Test
    public void crawlingFillsTemplateAndReturnsPage() throws Exception {
        SpiderEntity entity = spider.crawling(base + "/book/{}/page/{}", "novel", 3);
        assertEquals("页面/book/novel/page/3", entity.getHtml());
        assertEquals(base + "/book/novel/page/3", entity.getUrl());
    }

    @Test(expected = NotFoundException.class)
    public void notFoundThrowsNotFoundException() throws Exception {
        spider.crawling(base + "/missing");
    }

    @Test
    public void otherStatusThrowsWithReasonPhrase() throws Exception {
        try {
            spider.crawling(base + "/error");
            fail();
        } catch (OtherNotResourceException e) {
            // The message is expected to be the HTTP reason phrase for 500, not the numeric code.
            assertEquals("Internal Server Error", e.getMessage());
        }
    }

    @Test(expected = OtherNotResourceException.class)
    public void crawlingAfterCloseFails() throws Exception {
        spider.close();
        spider.crawling(base + "/book/{}", "novel");
    }
}
