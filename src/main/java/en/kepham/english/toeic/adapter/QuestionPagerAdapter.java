/*
 * Serves a caller-supplied list of fragments to a ViewPager by position, with the count taken from
 * the list size. When the state adapter asks getItem again after destroying a page, it gets the
 * same fragment instance from the list.
 */
package en.kepham.english.toeic.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class QuestionPagerAdapter extends FragmentStatePagerAdapter {
	private List<Fragment> fragments;

	public QuestionPagerAdapter(FragmentManager fm,
			List<Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int position) {
		return this.fragments.get(position);
	}

	@Override
	public int getCount() {
		return this.fragments.size();
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		super.destroyItem(container, position, object);
	}
}
