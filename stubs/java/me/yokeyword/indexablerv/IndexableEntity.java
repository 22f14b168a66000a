/*
 * Stand-in for IndexableRecyclerView's IndexableEntity (not served): an item listed under the
 * first letter (pinyin for Chinese) of its index field.
 */
package me.yokeyword.indexablerv;

public interface IndexableEntity {
    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    void setFieldPinyinIndexBy(String pinyin);
}
