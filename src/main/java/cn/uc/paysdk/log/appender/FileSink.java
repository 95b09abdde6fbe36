/*
 * Implements the method-less LogSink and adds nothing to it.
 */
package cn.uc.paysdk.log.appender;

import cn.uc.paysdk.log.LogSink;

public class FileSink implements LogSink {
}
