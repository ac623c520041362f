package en.kepham.english.toeic.p;

/**
 * One app of the more-apps list (a row of the MA table).
 */
public class MoreAppEntity {
	private String icon;
	private String pkage;
	private String des;
	private String title;

	public MoreAppEntity(String icon, String pkage, String des, String title) {
		this.icon = icon;
		this.pkage = pkage;
		this.des = des;
		this.title = title;
	}

	public String getIcon() {
		return icon;
	}

	public String getPkage() {
		return pkage;
	}

	public String getDes() {
		return des;
	}

	public String getTitle() {
		return title;
	}
}
