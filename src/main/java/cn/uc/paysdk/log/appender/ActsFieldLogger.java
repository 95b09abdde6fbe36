/*
 * Adds one fixed set of context fields to each "acts" log record: creation time, business and user
 * ids, game and SDK versions, package and channel, device identifiers, OS details and network. The
 * values come from the LogEnvironment and the LogContext; the package name and network type are
 * read from the environment's Android context.
 */
package cn.uc.paysdk.log.appender;

import cn.uc.paysdk.core.util.AppVersion;
import cn.uc.paysdk.core.util.NetworkInfo;
import cn.uc.paysdk.log.LogConfig;
import cn.uc.paysdk.log.LogContext;
import cn.uc.paysdk.log.LogRecordBuilder;

public class ActsFieldLogger extends FieldLogger {

    public ActsFieldLogger() {
        // Passes 2 to the FieldLogger constructor.
        super(2);
    }

    @Override
    protected String getName() {
        // The name the base FieldLogger uses to identify this logger.
        return "acts";
    }

    @Override
    public void appendFields(LogRecordBuilder builder, LogContext event, LogConfig.LogEnvironment env) {
        // Each put returns the builder, so the calls chain. The "apn" value is the APN followed by
        // the live network type in parentheses, both read on every call.
        builder.put("ct", event.getCreateTime())
                .put("biz_id", env.getBizId())
                .put("userid", env.getUserId())
                .put("gameid", env.getGameId())
                .put("gamesdkver", env.getGameSdkVersion())
                .put("pkgname", AppVersion.getPackageName(env.getContext()))
                .put("chid", env.getChannelId())
                .put("sdkver", env.getSdkVersion())
                .put("imei", env.getImei())
                .put("mac", env.getMacAddress())
                .put("model", env.getModel())
                .put("os", env.getPlatform())
                .put("osver", env.getOsVersion())
                .put("phone", env.getPhone())
                .put("imsi", env.getImsi())
                .put("simoper", env.getSimOperator())
                .put("apn", env.getApn() + "(" + NetworkInfo.getNetworkType(env.getContext()) + ")");
    }
}
