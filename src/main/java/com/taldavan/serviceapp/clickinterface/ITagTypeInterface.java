/*
 * Callback passing an int plus the candeliverName and tagCode strings to its implementer.
 */
package com.taldavan.serviceapp.clickinterface;

/*
 * @描述   标签类型接口
 *
 */
public interface ITagTypeInterface {

    void tagtypeinterface(int i, String candeliverName, String tagCode);
}
