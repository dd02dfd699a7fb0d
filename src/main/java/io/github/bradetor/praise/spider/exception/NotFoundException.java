/*
 * Checked exception DefaultSpider throws when the server answers 404.
 */
package io.github.bradetor.praise.spider.exception;

public class NotFoundException extends Exception{


}
