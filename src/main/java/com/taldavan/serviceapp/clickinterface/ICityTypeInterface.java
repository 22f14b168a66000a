/*
 * Callback that hands its implementer a position together with a country code and name.
 */
package com.taldavan.serviceapp.clickinterface;

/*
 * @描述      城市类型接口
 *
 */
public interface ICityTypeInterface {

    void tagtypeinterface(int postion, String countrycode, String countryname);
}
