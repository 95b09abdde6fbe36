/*
 * Takes a renamed log file's path; LogRouter's listener uploads it.
 */
package cn.uc.paysdk.log;

public interface RenameListener {
    void onRenamed(String path);
}
