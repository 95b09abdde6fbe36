/*
 * Defines the string keys that DefaultTexts uses to look up default UI text. Most keys follow a
 * "ViewName.element" pattern that groups the strings by screen. The carrier keys are uppercase
 * identifiers, and the later WeChat and verification-code keys are bare names. All values are
 * distinct, so no two entries overwrite each other in the HashMap.
 */
package cn.uc.paysdk.lib.text;

/**
 * The keys are compile-time constants, so any code using them has the string inlined; changing a
 * value needs that code recompiled, not just this class.
 */
public class ResourceKeys {
    /**
     * The four ExitPayTipView keys cover one dialog: its title, body and two buttons.
     */
    public static final String ExitPayTipTitle = "ExitPayTipView.title";
    public static final String ExitPayTipBody = "ExitPayTipView.body";
    public static final String ExitPayTipBtnLeft = "ExitPayTipView.btnLeft";
    public static final String ExitPayTipBtnRight = "ExitPayTipView.btnRight";
    /**
     * Progress, success and failure messages share one result view and one button key.
     */
    public static final String PayProResultProgress = "PayProResultView.payProgress";
    public static final String PayProResultSuccess = "PayProResultView.paySuccess";
    public static final String PayProResultFail = "PayProResultView.payFail";
    public static final String PayProResultBtn = "PayProResultView.btn";
    /**
     * One title key plus one key per payment type, each shown as a row in the type list.
     */
    public static final String PayTypeListTitle = "PayTypeListView.title";
    public static final String PayTypeSms = "PayTypeListView.paytypeSms";
    public static final String PayTypeAliPay = "PayTypeListView.paytypeAliPay";
    public static final String PayTypeWeChat = "PayTypeListView.paytypeWeChat";
    public static final String PayTypeAliPayBank = "PayTypeListView.paytypeAliPayBank";
    public static final String PayTypeVerifyCode = "PayTypeListView.paytypeVerifyCode";
    public static final String SmsPayBodyTitle = "SmsPayBodyView.title";
    public static final String SmsPayBodyPaytype = "SmsPayBodyView.paytype";
    public static final String SmsPayBodyGoodsName = "SmsPayBodyView.goodsName";
    public static final String SmsPayBodyGameName = "SmsPayBodyView.gameName";
    public static final String SmsPayBodyPayConfirm = "SmsPayBodyView.payConfirm";
    /**
     * The SmsSendFailView keys cover the dialog shown when the billing SMS cannot be sent
     * automatically.
     */
    public static final String SmsSendFailTitle = "SmsSendFailView.title";
    public static final String SmsSendFailSendTip = "SmsSendFailView.sendTip";
    public static final String SmsSendFailPermissionTips = "SmsSendFailView.permissionTips";
    public static final String SmsSendFailBtnLeft = "SmsSendFailView.btnLeft";
    public static final String SmsSendFailBtnRight = "SmsSendFailView.btnRight";
    /**
     * Top and bottom text of a framing layout; the bottom label is followed by a customer-service
     * number.
     */
    public static final String TopBottomFrameTop = "TopBottomFrameLy.top";
    public static final String TopBottomFrameBottom = "TopBottomFrameLy.bottom";
    /**
     * The carrier keys have no view prefix and read like operator identifiers, so their values
     * must stay exactly as written wherever they are matched.
     */
    public static final String ChinaMobile = "CHINA_MOBILE";
    public static final String ChinaUnicom = "CHINA_UNICOM";
    public static final String ChinaTelecom = "CHINA_TELECOM";
    /**
     * DefaultTexts has no entry for this key, so the default-text lookup returns null.
     */
    public static final String ChinaTietong = "CHINA_TIETONG";
    public static final String NoPaytypeTipText = "NoPaytypeTipView.text";
    /**
     * Body and right-button keys each come in a plain and an "Upgrade" form, chosen by whether the
     * plugin is missing or outdated.
     */
    public static final String InstallPluginBody = "InstallPluginView.body";
    public static final String InstallPluginBodyUpgrade = "InstallPluginView.bodyUpgrade";
    public static final String InstallPluginBtnLeft = "InstallPluginView.btnLeft";
    public static final String InstallPluginBtnRight = "InstallPluginView.btnRight";
    public static final String InstallPluginBtnRightUpgrade = "InstallPluginView.btnRightUpgrade";
    //微信支付
    public static final String WeChatNeedInstallTip = "WeChatNeedInstallTip";
    /**
     * Suffix hint paired with WeChatNeedInstallTip, used when the plugin is present but needs an
     * update.
     */
    public static final String WeChatNeedUpgradeTip = "WeChatNeedUpgradeTip";
    public static final String PayLoadingTip = "PayLoadingTip";
    public static final String CanNotFindWeiXinPayPluginTip = "CanNotFindWeiXinPayPluginTip";

    //验证码支付
    public static final String PhoneNumber = "PhoneNumber";
    /**
     * These keys hold the placeholder hints and validation messages for the phone-number and code
     * input fields.
     */
    public static final String PhoneNumberTip = "PhoneNumberTip";
    public static final String VerificationCode = "VerificationCode";
    public static final String VerificationCodeTips = "VerificationCodeTips";
    public static final String VerificationCodeErrorRetryTips = "VerificationCodeErrorRetryTips";
    public static final String NextStep = "NextStep";
    public static final String Commit = "Commit";
    public static final String PhoneNumberCheckTip = "PhoneNumberCheckTip";
    /**
     * The value's spelling is part of the key; altering it breaks any lookup or stored data that
     * uses the current string.
     */
    public static final String Cancel = "cancle";
    public static final String Pay = "pay";
}
