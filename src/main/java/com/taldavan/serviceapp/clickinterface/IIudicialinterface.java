/*
 * Callback passing a position, a name and an int value to its implementer.
 */
package com.taldavan.serviceapp.clickinterface;

/*
 * @描述    司法类型接口
 *
 */
public interface IIudicialinterface {

    void juducual(int postion, String name, int value);
}
