/*
 * Fetches a page with an HTTP GET and returns its body together with the URL actually requested.
 * The constructor creates one client that every crawling call reuses, and close releases it, so
 * crawling belongs before close. crawling turns a 404 into NotFoundException and turns any other
 * non-200 code or failure into OtherNotResourceException. It closes the response whenever one was
 * obtained.
 */
package io.github.bradetor.praise.spider;

import io.github.bradetor.praise.spider.exception.NotFoundException;
import io.github.bradetor.praise.spider.exception.OtherNotResourceException;
import io.github.bradetor.praise.spider.regex.RegexUtils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

import org.apache.hc.client5.http.classic.methods.HttpGet;
import org.apache.hc.client5.http.impl.classic.CloseableHttpClient;
import org.apache.hc.client5.http.impl.classic.CloseableHttpResponse;
import org.apache.hc.client5.http.impl.classic.HttpClients;
import org.apache.hc.core5.http.HttpEntity;
import org.apache.hc.core5.http.HttpStatus;
import org.apache.hc.core5.http.io.entity.EntityUtils;

public class DefaultSpider implements Spider {

    /**
     * Package-private client shared by all calls on this instance; each crawling call only closes
     * its own response.
     */
    CloseableHttpClient httpClient;


    public DefaultSpider(){
        httpClient = HttpClients.createDefault();
    }


    @Override
    public SpiderEntity crawling(String url, Object... params) throws OtherNotResourceException, NotFoundException {
        // Resolved URL built from the template and params; it is both requested and stored in the
        // result.
        String realUrl = RegexUtils.parse(url, params);
        HttpGet httpGet = new HttpGet(realUrl);
        CloseableHttpResponse response = null;
        try {
            response = httpClient.execute(httpGet);

            // Only 200 counts as success, so a 204 or 500 also fails; 404 is split out to get its
            // own exception.
            if(response.getCode()!=HttpStatus.SC_OK){
                if(response.getCode()==HttpStatus.SC_NOT_FOUND){
                    throw new NotFoundException();
                }else{
                    throw new OtherNotResourceException(response.getReasonPhrase());
                }
            }
            HttpEntity entity = response.getEntity();
            // UTF-8 applies only when the response declares no charset of its own.
            String html = EntityUtils.toString(entity, StandardCharsets.UTF_8);
            SpiderEntity spiderEntity = new SpiderEntity();
            spiderEntity.setHtml(html);
            spiderEntity.setUrl(realUrl);
            return spiderEntity;
        }catch (NotFoundException | OtherNotResourceException e){
            throw e;
        }
        catch (Exception e){
            // I/O and other failures keep only their message; the original exception is not
            // attached as a cause.
            throw new OtherNotResourceException(e.getMessage());
        }finally {
            try {
                // Response stays null when execute itself threw.
                if(Objects.nonNull(response)){
                    response.close();
                }
            } catch (IOException e) {
                // A close failure is only printed, so it never replaces the returned result or the
                // thrown exception.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void close() {
        try {
            httpClient.close();
        } catch (IOException e) {
            // Wrapped unchecked because Spider.close declares no checked exceptions.
            throw new RuntimeException(e);
        }
    }
}
