/*
 * Wraps one MoreAppEntity list, empty at first; getListApp returns that same list and setListApp
 * replaces it.
 */
package en.kepham.english.toeic.p;

import java.util.ArrayList;

public class MoreAppParser {
	ArrayList<MoreAppEntity> ListApp = new ArrayList<MoreAppEntity>();

	public ArrayList<MoreAppEntity> getListApp() {
		return ListApp;
	}

	public void setListApp(ArrayList<MoreAppEntity> listApp) {
		ListApp = listApp;
	}
	
}
