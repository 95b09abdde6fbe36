/*
 * Declares no methods; FileSink implements it as a marker.
 */
package cn.uc.paysdk.log;

public interface LogSink {
}
