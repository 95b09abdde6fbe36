/*
 * Checks that DefaultTexts.TRANSLATIONS maps resource keys to their default Chinese texts, and
 * that a key with no entry, such as ChinaTietong, yields null.
 */
package cn.uc.paysdk.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import cn.uc.paysdk.lib.text.DefaultTexts;
import cn.uc.paysdk.lib.text.ResourceKeys;

import org.junit.Test;

public class DefaultTextsTest {
    @Test
    public void textsAreFoundByTheirKeys() {
        assertEquals("支付成功", DefaultTexts.TRANSLATIONS.get(ResourceKeys.PayProResultSuccess));
        assertEquals("取消", DefaultTexts.TRANSLATIONS.get(ResourceKeys.Cancel));
        assertNull(DefaultTexts.TRANSLATIONS.get(ResourceKeys.ChinaTietong));
    }
}
