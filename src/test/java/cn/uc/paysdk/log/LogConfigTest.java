/*
 * Checks that LogConfig places its log directories under the app's external and internal files
 * directories, and that a directory name, once set, survives later empty or null names.
 */
package cn.uc.paysdk.log;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import cn.uc.paysdk.core.SdkConfig;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LogConfigTest {
    @Test
    public void logDirsAreTheNamedDirUnderEachFilesDir() {
        Application app = RuntimeEnvironment.getApplication();
        SdkConfig.appContext = app;
        LogConfig config = new LogConfig();
        config.setEnvironment(new StatLogger.SdkLogEnvironment());
        // The expected paths join the files directory and the directory name with a single
        // separator.
        String external = app.getExternalFilesDir(null).getAbsolutePath() + File.separator;

        assertEquals(external + LogConfig.LOG_DIR, config.getExternalLogDir());
        config.setLogDirName(LogConfig.SHELL_LOG_DIR);
        // Neither the empty name nor null replaces SHELL_LOG_DIR, as the assertions below show.
        config.setLogDirName("");
        config.setLogDirName(null);
        assertEquals(external + LogConfig.SHELL_LOG_DIR, config.getExternalLogDir());
        assertEquals(app.getFilesDir().getAbsolutePath() + File.separator + LogConfig.SHELL_LOG_DIR, config.getInternalLogDir());
    }
}
