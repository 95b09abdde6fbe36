/*
 * Holds the default Chinese UI texts for the payment screens, keyed by the ResourceKeys constants
 * and filled once when the class is first initialized. The map is public and mutable, so other
 * code can replace or add entries after the static block has run.
 */
package cn.uc.paysdk.lib.text;

import java.util.HashMap;

public class DefaultTexts {
    /**
     * A plain HashMap with no synchronization. Looking up a key without an entry returns null;
     * ResourceKeys.ChinaTietong is one such key.
     */
    public static HashMap<String, String> TRANSLATIONS = new HashMap<String, String>();
    static {
        // Exit-confirmation dialog: title, body, then the left and right button labels.
        TRANSLATIONS.put(ResourceKeys.ExitPayTipTitle, "退出提醒");
        TRANSLATIONS.put(ResourceKeys.ExitPayTipBody, "支付尚未完成，确认退出吗？");
        TRANSLATIONS.put(ResourceKeys.ExitPayTipBtnLeft, "确认退出");
        TRANSLATIONS.put(ResourceKeys.ExitPayTipBtnRight, "继续支付");
        TRANSLATIONS.put(ResourceKeys.PayProResultProgress, "订单处理中，请稍后");
        TRANSLATIONS.put(ResourceKeys.PayProResultSuccess, "支付成功");
        TRANSLATIONS.put(ResourceKeys.PayProResultFail, "支付失败，请重试");
        TRANSLATIONS.put(ResourceKeys.PayProResultBtn, "返回游戏");
        // The trailing full-width colon and space suggest a value is appended after the label; the
        // same pattern recurs in the SMS body and bottom-frame labels.
        TRANSLATIONS.put(ResourceKeys.PayTypeListTitle, "选择支付方式： ");
        TRANSLATIONS.put(ResourceKeys.PayTypeSms, "短信支付");
        TRANSLATIONS.put(ResourceKeys.PayTypeAliPay, "支付宝");
        TRANSLATIONS.put(ResourceKeys.PayTypeAliPayBank, "银行卡");
        // The WeChat label is shown alongside the install or upgrade hints further down.
        TRANSLATIONS.put(ResourceKeys.PayTypeWeChat, "微信支付");
        TRANSLATIONS.put(ResourceKeys.PayTypeVerifyCode, "验证码支付");
        TRANSLATIONS.put(ResourceKeys.SmsPayBodyTitle, "支付金额： ");
        TRANSLATIONS.put(ResourceKeys.SmsPayBodyPaytype, "支付方式： ");
        TRANSLATIONS.put(ResourceKeys.SmsPayBodyGoodsName, "您将购买： ");
        TRANSLATIONS.put(ResourceKeys.SmsPayBodyGameName, "游戏名称： ");
        TRANSLATIONS.put(ResourceKeys.SmsPayBodyPayConfirm, "确认支付");
        TRANSLATIONS.put(ResourceKeys.SmsSendFailTitle, "发送计费短信失败");
        // The embedded "\n" splits this message onto two lines when displayed.
        TRANSLATIONS.put(ResourceKeys.SmsSendFailSendTip, "支付短信发送失败，请手动完成短信发送\n(请勿修改短信内容)");
        TRANSLATIONS.put(ResourceKeys.SmsSendFailPermissionTips, "注：建议您取消对本游戏发送短信的限制");
        TRANSLATIONS.put(ResourceKeys.SmsSendFailBtnLeft, "返回游戏");
        TRANSLATIONS.put(ResourceKeys.SmsSendFailBtnRight, "发送短信");
        TRANSLATIONS.put(ResourceKeys.TopBottomFrameTop, "手机游戏");
        TRANSLATIONS.put(ResourceKeys.TopBottomFrameBottom, "客服电话： ");
        // Carrier names are keyed by the uppercase operator identifiers rather than by a
        // view-prefixed key.
        TRANSLATIONS.put(ResourceKeys.ChinaMobile, "移动");
        TRANSLATIONS.put(ResourceKeys.ChinaUnicom, "联通");
        TRANSLATIONS.put(ResourceKeys.ChinaTelecom, "电信");
        TRANSLATIONS.put(ResourceKeys.NoPaytypeTipText, "没有可用的支付方式");
        // Two bodies and two right-button labels cover the first-install and upgrade cases of the
        // same plugin dialog.
        TRANSLATIONS.put(ResourceKeys.InstallPluginBody, "为保障支付安全，使用微信支付需安装安全插件");
        TRANSLATIONS.put(ResourceKeys.InstallPluginBodyUpgrade, "微信安全支付插件需要更新，请完成安装后重试!");
        TRANSLATIONS.put(ResourceKeys.InstallPluginBtnLeft, "使用其他方式");
        TRANSLATIONS.put(ResourceKeys.InstallPluginBtnRight, "安装插件");
        TRANSLATIONS.put(ResourceKeys.InstallPluginBtnRightUpgrade, "升级插件");
        TRANSLATIONS.put(ResourceKeys.WeChatNeedInstallTip, "(需安装插件)");
        TRANSLATIONS.put(ResourceKeys.WeChatNeedUpgradeTip, "(需更新插件)");
        TRANSLATIONS.put(ResourceKeys.PayLoadingTip, "正在进行支付，请稍候...");
        TRANSLATIONS.put(ResourceKeys.CanNotFindWeiXinPayPluginTip, "找不到安全支付插件，请返回游戏重新下单.");
        TRANSLATIONS.put(ResourceKeys.PhoneNumber, "手机号：");
        TRANSLATIONS.put(ResourceKeys.PhoneNumberTip, "请输入手机号码");
        TRANSLATIONS.put(ResourceKeys.VerificationCode, "验证码");
        TRANSLATIONS.put(ResourceKeys.VerificationCodeTips, "请输入正确的验证码");
        TRANSLATIONS.put(ResourceKeys.VerificationCodeErrorRetryTips, "验证码错误，请重新输入！");
        TRANSLATIONS.put(ResourceKeys.NextStep, "下一步");
        TRANSLATIONS.put(ResourceKeys.Commit, "提交");
        // The asterisk is part of the displayed text.
        TRANSLATIONS.put(ResourceKeys.PhoneNumberCheckTip, "请输入正确的*手机号码");
        // The key's string value is "cancle", so a lookup must use the constant rather than a
        // hand-typed "cancel".
        TRANSLATIONS.put(ResourceKeys.Cancel, "取消");
        TRANSLATIONS.put(ResourceKeys.Pay, "购买");
    }
}
