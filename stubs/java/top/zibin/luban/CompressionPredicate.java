/*
 * Stand-in for Luban's CompressionPredicate (not served): decides by path whether a file is
 * compressed.
 */
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
