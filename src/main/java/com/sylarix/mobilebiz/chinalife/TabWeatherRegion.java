/*
 * Holds a province, city and district for the weather tab. The setters map the single characters 不
 * and 限 to bu and xian. The two ResId methods look up the stored city or district through
 * TabWeatherActivity.getNumberResId.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Context;

class TabWeatherRegion {

		private String city;
		private String district;
		private String province;
		
		public int getCityResId(Context context) {
			return TabWeatherActivity.getNumberResId(context, city);
		}
		public String getCity() {
			return city;
		}
		public void setCity(String city) {
			// equals is called on the argument, so a null city throws here.
			this.city = city.equals("不") ? "bu" : city;
		}
		public int getDistrictResId(Context context) {
			return TabWeatherActivity.getNumberResId(context, district);
		}
		public String getDistrict() {
			return district;
		}
		public void setDistrict(String district) {
			this.district = district.equals("限") ? "xian" : district;
		}
		public String getProvince() {
			return province;
		}
		public void setProvince(String province) {
			this.province = province;
		}
		@Override
		public String toString() {
			return province + "--" + city + "--" + district;
		}
	}
