/*
 * Plain mutable holder of app, user and device details, where each field is read and written
 * through its own accessor with no checks or conversion.
 */
package en.kepham.english.toeic.p;

public class UserInfo {
	/**
	 * The String fields stay null until set, and ISBUY starts false.
	 */
	private String AppID;
	private String AppName;
	private String Package;
	private String UserName;
	private String Country;
	private String Mobile;
	/**
	 * The date is kept as a String, and no format is enforced here.
	 */
	private String ModifiedDate;
	/**
	 * This is read through ISBUY() rather than a get- or is-prefixed method, so bean tools that
	 * find properties by those prefixes see only its setter.
	 */
	private boolean ISBUY;
	private String OSName;
	private String OSVersion;
	private String Manufacture;
	private String ScreenSize;
	private String Key;

	public String getAppID() {
		return AppID;
	}

	public void setAppID(String appID) {
		AppID = appID;
	}

	public String getAppName() {
		return AppName;
	}

	public void setAppName(String appName) {
		AppName = appName;
	}

	public String getPackage() {
		return Package;
	}

	/**
	 * The parameter is named package1 because package is a reserved word in Java.
	 */
	public void setPackage(String package1) {
		Package = package1;
	}

	public String getUserName() {
		return UserName;
	}

	public void setUserName(String userName) {
		UserName = userName;
	}

	public String getCountry() {
		return Country;
	}

	public void setCountry(String country) {
		Country = country;
	}

	public String getMobile() {
		return Mobile;
	}

	public void setMobile(String mobile) {
		Mobile = mobile;
	}

	public String getModifiedDate() {
		return ModifiedDate;
	}

	public void setModifiedDate(String modifiedDate) {
		ModifiedDate = modifiedDate;
	}

	public boolean ISBUY() {
		return ISBUY;
	}

	public void setISBUY(boolean iSBUY) {
		ISBUY = iSBUY;
	}

	public String getOSName() {
		return OSName;
	}

	public void setOSName(String oSName) {
		OSName = oSName;
	}

	public String getOSVersion() {
		return OSVersion;
	}

	public void setOSVersion(String oSVersion) {
		OSVersion = oSVersion;
	}

	public String getManufacture() {
		return Manufacture;
	}

	public void setManufacture(String manufacture) {
		Manufacture = manufacture;
	}

	public String getScreenSize() {
		return ScreenSize;
	}

	public void setScreenSize(String screenSize) {
		ScreenSize = screenSize;
	}

	public String getKey() {
		return Key;
	}

	public void setKey(String key) {
		Key = key;
	}
}
