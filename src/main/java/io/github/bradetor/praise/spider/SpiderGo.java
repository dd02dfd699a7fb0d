/*
 * Holds a static go method whose body is empty.
 */
package io.github.bradetor.praise.spider;

/**
 * @apiNote  爬虫工具
 */
public class SpiderGo {


    public static void go(){

    }


}
