/*
 * Reads and writes the app's lesson database through the db handle inherited from BaseDao. Every
 * query or update method calls open(), works on db, and then calls close() in a finally block, so
 * each call stands on its own. Category loaders turn the *_m tables into ExamItem lists with an
 * image and an unlocked flag. Item loaders turn question, script and lecture tables into model
 * objects, passing text columns through CryptoHelper.decrypt or AppUtils.decryptString and
 * attaching media paths. Update methods write a score or download status back by id. Most loaders
 * signal failure by returning null, and updates return false on a SQLException.
 */
package en.kepham.english.toeic.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;

import en.kepham.english.toeic.R;
import en.kepham.english.toeic.common.AppConstants;
import en.kepham.english.toeic.common.AppUtils;
import en.kepham.english.toeic.common.CryptoHelper;
import en.kepham.english.toeic.p.MoreAppEntity;
import en.kepham.english.toeic.models.ExamItem;
import en.kepham.english.toeic.models.QuestionItem;
import en.kepham.english.toeic.models.LectureItem;
import en.kepham.english.toeic.models.LessonScript;
import en.kepham.english.toeic.models.Part1Question;
import en.kepham.english.toeic.models.Part2Question;
import en.kepham.english.toeic.models.ScriptItem;

import java.util.ArrayList;

/**
 * Declares no fields of its own; every method works on the db field inherited from BaseDao,
 * between its open() and close() calls.
 */
public class ToeicDao extends BaseDao {

	/**
	 * Only forwards the Context to BaseDao.
	 */
	public ToeicDao(Context context) {
		super(context);
	}

	/**
	 * Builds one ExamItem per pt_m row from the id, the name n passed through AppUtils.decodeName,
	 * the score s and the download status dl, then works out which entries are unlocked.
	 */
	public ArrayList loadPtCategories() {
		ArrayList categories = new ArrayList();
		try {
			open();
			Cursor cCur = db.rawQuery("Select id, n, s, dl from pt_m", null);
			while (cCur.moveToNext()) {
				ExamItem category = new ExamItem(cCur.getInt(0),
						AppUtils.decodeName(cCur.getString(1)), cCur.getInt(2),
						cCur.getInt(3));
				// Starts every entry locked, so the unlock pass below is the only thing that can
				// turn the flag on for this table.
				category.setUnlocked(false);
				// Maps ids 1 to 20 onto the matching p1a drawable, so id 7 gets p1a7; an id
				// outside that range hits no case and keeps whatever image resource ExamItem holds
				// by default.
				switch (cCur.getInt(0)) {
				case 1:
					category.setImageResource(R.drawable.p1a1);
					break;
				case 2:
					category.setImageResource(R.drawable.p1a2);
					break;
				case 3:
					category.setImageResource(R.drawable.p1a3);
					break;
				case 4:
					category.setImageResource(R.drawable.p1a4);
					break;
				case 5:
					category.setImageResource(R.drawable.p1a5);
					break;
				case 6:
					category.setImageResource(R.drawable.p1a6);
					break;
				case 7:
					category.setImageResource(R.drawable.p1a7);
					break;
				case 8:
					category.setImageResource(R.drawable.p1a8);
					break;
				case 9:
					category.setImageResource(R.drawable.p1a9);
					break;
				case 10:
					category.setImageResource(R.drawable.p1a10);
					break;
				case 11:
					category.setImageResource(R.drawable.p1a11);
					break;
				case 12:
					category.setImageResource(R.drawable.p1a12);
					break;
				case 13:
					category.setImageResource(R.drawable.p1a13);
					break;
				case 14:
					category.setImageResource(R.drawable.p1a14);
					break;
				case 15:
					category.setImageResource(R.drawable.p1a15);
					break;
				case 16:
					category.setImageResource(R.drawable.p1a16);
					break;
				case 17:
					category.setImageResource(R.drawable.p1a17);
					break;
				case 18:
					category.setImageResource(R.drawable.p1a18);
					break;
				case 19:
					category.setImageResource(R.drawable.p1a19);
					break;
				case 20:
					category.setImageResource(R.drawable.p1a20);
					break;
				}
				// Rows are appended in cursor order, and the unlock pass below works on exactly
				// this order.
				categories.add(category);
			}

			// unlock the first category and the one after each passed category
			for (int i = 0; i < categories.size(); i++) {
				// Unlocking goes by list position, not by id, and the query has no ORDER BY, so
				// the entry after a passed one is whatever row the cursor returned next. Example
				// with threshold 5 and rows in the order ids 1, 2, 3 with scores 6, 3, 0: id 1 is
				// unlocked for being id 1, its score 6 also unlocks id 2, score 3 unlocks nothing,
				// and id 3 stays locked.
				if (((ExamItem) categories.get(i)).getId() == 1) {
					((ExamItem) categories.get(i)).setUnlocked(true);
				}
				// A score of exactly 5 counts as passed, and a passed entry is unlocked itself
				// even if its predecessor did not pass.
				if (((ExamItem) categories.get(i)).getScore() >= 5) {
					((ExamItem) categories.get(i)).setUnlocked(true);
					// Leaves out the last entry, so get(i + 1) never runs past the end of the
					// list.
					if (i < categories.size() - 1) {
						((ExamItem) categories.get(i + 1)).setUnlocked(true);
					}
				}
			}
		} catch (Exception e) {
			// Any exception while reading rows throws away the partial list and returns null; the
			// finally block still runs close() first.
			return null;
		} finally {
			close();
		}
		return categories;
	}

	/**
	 * Writes only the score column s of the pt_m row whose id matches the item. Returns true when
	 * at least one row changed; a SQLException is swallowed and gives false, and any other
	 * exception propagates after close().
	 */
	public boolean updatePtCategory(ExamItem item) {
		boolean result = false;
		try {
			open();
			ContentValues vl = new ContentValues();
			vl.put("s", Integer.valueOf(item.getScore()));
			// update returns the number of rows changed, so a missing id gives 0 and the method
			// returns false without an error.
			long r = db.update("pt_m", vl,
					"id = " + item.getId(), null);
			if (r > 0)
				result = true;
		} catch (SQLException e) {
		} finally {
			close();
		}
		return result;
	}

	/**
	 * Loads the pt questions of one category. There is no separate branch for cateID 0 here, so 0
	 * selects only rows whose cateID column is 0.
	 */
	public ArrayList<Part1Question> loadPtItems(int cateID) {
		ArrayList<Part1Question> pt = new ArrayList<Part1Question>();
		try {
			open();
			Cursor cursor = db.rawQuery(
					"Select id, sc, r from pt WHERE cateID=" + cateID,
					null);
			while (cursor.moveToNext()) {
				// Column sc is passed through CryptoHelper.decrypt with a key from
				// AppUtils.deriveKey, and column r goes in as the third constructor argument.
				Part1Question temp = new Part1Question(cursor.getInt(0),
						CryptoHelper.decrypt(
								AppUtils.deriveKey(AppConstants.SECRET_KEY),
								cursor.getString(1)), cursor.getInt(2));
				// Both media names come from the row id: id 4 gives getPart1MediaPath() + "4.jpg"
				// for the image and getPart1MediaPath() + "p14.mp3" for the audio.
				temp.setImagePath(AppConstants.getPart1MediaPath()
						+ cursor.getInt(0) + ".jpg");
				temp.setAudioPath(AppConstants.getPart1MediaPath()
						+ "p1" + cursor.getInt(0) + ".mp3");
				pt.add(temp);
			}

		} catch (Exception e) {
			// A failure on any row, including one in decrypt, discards all rows read so far and
			// returns null.
			return null;
		} finally {
			close();
		}
		return pt;
	}
	
	/**
	 * Same shape as the pt_m loader. The pass threshold for qr_m is
	 * 5.
	 */
	public ArrayList loadQrCategories() {
		// Unlike the pt_m loader, this one does not set unlocked to false before the unlock pass,
		// so entries the pass leaves alone keep ExamItem's default.
		ArrayList categories = new ArrayList();
		try {
			open();
			Cursor cCur = db.rawQuery("Select id, n, s, dl from qr_m", null);
			while (cCur.moveToNext()) {
				ExamItem category = new ExamItem(cCur.getInt(0),
						AppUtils.decodeName(cCur.getString(1)), cCur.getInt(2),
						cCur.getInt(3));
				// Ids 1 to 20 map to p2a1 through p2a20; other ids get no image here.
				switch (cCur.getInt(0)) {
				case 1:
					category.setImageResource(R.drawable.p2a1);
					break;
				case 2:
					category.setImageResource(R.drawable.p2a2);
					break;
				case 3:
					category.setImageResource(R.drawable.p2a3);
					break;
				case 4:
					category.setImageResource(R.drawable.p2a4);
					break;
				case 5:
					category.setImageResource(R.drawable.p2a5);
					break;
				case 6:
					category.setImageResource(R.drawable.p2a6);
					break;
				case 7:
					category.setImageResource(R.drawable.p2a7);
					break;
				case 8:
					category.setImageResource(R.drawable.p2a8);
					break;
				case 9:
					category.setImageResource(R.drawable.p2a9);
					break;
				case 10:
					category.setImageResource(R.drawable.p2a10);
					break;
				case 11:
					category.setImageResource(R.drawable.p2a11);
					break;
				case 12:
					category.setImageResource(R.drawable.p2a12);
					break;
				case 13:
					category.setImageResource(R.drawable.p2a13);
					break;
				case 14:
					category.setImageResource(R.drawable.p2a14);
					break;
				case 15:
					category.setImageResource(R.drawable.p2a15);
					break;
				case 16:
					category.setImageResource(R.drawable.p2a16);
					break;
				case 17:
					category.setImageResource(R.drawable.p2a17);
					break;
				case 18:
					category.setImageResource(R.drawable.p2a18);
					break;
				case 19:
					category.setImageResource(R.drawable.p2a19);
					break;
				case 20:
					category.setImageResource(R.drawable.p2a20);
					break;
				}
				categories.add(category);
			}

			// unlock the first category and the one after each passed category
			for (int i = 0; i < categories.size(); i++) {
				// Example at threshold 5: scores 4, 5, 0 in cursor order unlock the first entry
				// because its id is 1, leave it unable to unlock the second, then unlock the
				// second (score 5) and through it the third.
				if (((ExamItem) categories.get(i)).getId() == 1) {
					((ExamItem) categories.get(i)).setUnlocked(true);
				}
				if (((ExamItem) categories.get(i)).getScore() >= 5) {
					((ExamItem) categories.get(i)).setUnlocked(true);
					if (i < categories.size() - 1) {
						((ExamItem) categories.get(i + 1)).setUnlocked(true);
					}
				}
			}
		} catch (Exception e) {
			return null;
		} finally {
			close();
		}
		return categories;
	}

	/**
	 * Writes the download status dl, not the score, of the qr_m row with the item's id; returns
	 * true when a row changed and false on a SQLException.
	 */
	public boolean updateQrDl(ExamItem item) {
		boolean result = false;
		try {
			open();
			ContentValues vl = new ContentValues();
			vl.put("dl", Integer.valueOf(item.getDownloadStatus()));
			long r = db.update("qr_m", vl, "id = " + item.getId(),
					null);
			if (r > 0)
				result = true;
		} catch (SQLException e) {
		} finally {
			close();
		}
		return result;
	}

	/**
	 * Same as updateQrDl but writes the score column s.
	 */
	public boolean updateQrScore(ExamItem item) {
		boolean result = false;
		try {
			open();
			ContentValues vl = new ContentValues();
			vl.put("s", Integer.valueOf(item.getScore()));
			long r = db.update("qr_m", vl, "id = " + item.getId(),
					null);
			if (r > 0)
				result = true;
		} catch (SQLException e) {
		} finally {
			close();
		}
		return result;
	}
	
	/**
	 * A cateID of 0 loads every qr row; any other value filters on the cateID column.
	 */
	public ArrayList<Part2Question> loadQrItems(int cateID) {
		ArrayList<Part2Question> qr = new ArrayList<Part2Question>();
		try {
			open();
			Cursor cursor;
			if (cateID != 0) {
				cursor = db.rawQuery(
						"Select id, sc, r from qr WHERE cateID =" + cateID,
						null);
			} else {
				cursor = db.rawQuery("Select id, sc, r from qr", null);
			}

			while (cursor.moveToNext()) {
				// The script column sc is decrypted the same way as for pt items, and r is kept as
				// an int.
				Part2Question temp = new Part2Question(cursor.getInt(0),
						CryptoHelper.decrypt(
								AppUtils.deriveKey(AppConstants.SECRET_KEY),
								cursor.getString(1)), cursor.getInt(2));
				// Only audio is attached: id 9 gives getPart2MediaPath() + "p29.mp3". No image
				// path is set for these items.
				temp.setAudioPath(AppConstants.getPart2MediaPath()
						+ "p2" + cursor.getInt(0) + ".mp3");
				qr.add(temp);
			}

		} catch (Exception e) {
			return null;
		} finally {
			close();
		}
		return qr;
	}
	
	/**
	 * Same shape as the pt_m loader but with the p3a images and a pass threshold of 8; unlocked is
	 * not reset before the pass.
	 */
	public ArrayList loadCvCategories() {
		ArrayList categories = new ArrayList();
		try {
			open();
			Cursor cCur = db.rawQuery("Select id, n, s, dl from cv_m", null);
			while (cCur.moveToNext()) {
				ExamItem category = new ExamItem(cCur.getInt(0),
						AppUtils.decodeName(cCur.getString(1)), cCur.getInt(2),
						cCur.getInt(3));
				// Ids 1 to 20 map to p3a1 through p3a20.
				switch (cCur.getInt(0)) {
				case 1:
					category.setImageResource(R.drawable.p3a1);
					break;
				case 2:
					category.setImageResource(R.drawable.p3a2);
					break;
				case 3:
					category.setImageResource(R.drawable.p3a3);
					break;
				case 4:
					category.setImageResource(R.drawable.p3a4);
					break;
				case 5:
					category.setImageResource(R.drawable.p3a5);
					break;
				case 6:
					category.setImageResource(R.drawable.p3a6);
					break;
				case 7:
					category.setImageResource(R.drawable.p3a7);
					break;
				case 8:
					category.setImageResource(R.drawable.p3a8);
					break;
				case 9:
					category.setImageResource(R.drawable.p3a9);
					break;
				case 10:
					category.setImageResource(R.drawable.p3a10);
					break;
				case 11:
					category.setImageResource(R.drawable.p3a11);
					break;
				case 12:
					category.setImageResource(R.drawable.p3a12);
					break;
				case 13:
					category.setImageResource(R.drawable.p3a13);
					break;
				case 14:
					category.setImageResource(R.drawable.p3a14);
					break;
				case 15:
					category.setImageResource(R.drawable.p3a15);
					break;
				case 16:
					category.setImageResource(R.drawable.p3a16);
					break;
				case 17:
					category.setImageResource(R.drawable.p3a17);
					break;
				case 18:
					category.setImageResource(R.drawable.p3a18);
					break;
				case 19:
					category.setImageResource(R.drawable.p3a19);
					break;
				case 20:
					category.setImageResource(R.drawable.p3a20);
					break;
				}
				categories.add(category);
			}
			// unlock the first category and the one after each passed category
			for (int i = 0; i < categories.size(); i++) {
				if (((ExamItem) categories.get(i)).getId() == 1) {
					((ExamItem) categories.get(i)).setUnlocked(true);
				}
				// Scores of 8 or more count as passed. Example: scores 7, 8 in that order leave
				// the first entry unlocked only because its id is 1, while the second unlocks
				// itself and, if one exists, the entry after it.
				if (((ExamItem) categories.get(i)).getScore() >= 8) {
					((ExamItem) categories.get(i)).setUnlocked(true);
					if (i < categories.size() - 1) {
						((ExamItem) categories.get(i + 1)).setUnlocked(true);
					}
				}
			}
		} catch (Exception e) {
			return null;
		} finally {
			close();
		}
		return categories;
	}

	/**
	 * Writes the score s of the cv_m row with the item's id; true when a row changed, false on a
	 * SQLException.
	 */
	public boolean updateCvScore(ExamItem item) {
		boolean result = false;
		try {
			open();
			ContentValues vl = new ContentValues();
			vl.put("s", Integer.valueOf(item.getScore()));
			long r = db.update("cv_m", vl,
					"id = " + item.getId(), null);
			if (r > 0)
				result = true;
		} catch (SQLException e) {
		} finally {
			close();
		}
		return result;
	}
	
	/**
	 * A cateID of 0 loads every cv_q row; otherwise rows are filtered on cateID.
	 */
	public ArrayList<QuestionItem> loadCvQuestions(int cateID) {
		ArrayList<QuestionItem> cv = new ArrayList<QuestionItem>();
		try {
			open();
			Cursor cursor;
			if (cateID != 0) {
				cursor = db.rawQuery(
						"Select id, q, a, b, c, d, r from cv_q WHERE cateID =" + cateID, null);
			} else {
				cursor = db.rawQuery(
						"Select id, q, a, b, c, d, r from cv_q", null);
			}

			while (cursor.moveToNext()) {
				// Each of q, a, b, c and d is decrypted by its own call, each deriving the key
				// again, and r is passed last as an int. A failure on any field aborts the whole
				// load with null.
				cv.add(new QuestionItem(cursor.getInt(0), CryptoHelper.decrypt(
						AppUtils.deriveKey(AppConstants.SECRET_KEY),
						cursor.getString(1)), CryptoHelper.decrypt(
						AppUtils.deriveKey(AppConstants.SECRET_KEY),
						cursor.getString(2)), CryptoHelper.decrypt(
						AppUtils.deriveKey(AppConstants.SECRET_KEY),
						cursor.getString(3)), CryptoHelper.decrypt(
						AppUtils.deriveKey(AppConstants.SECRET_KEY),
						cursor.getString(4)), CryptoHelper.decrypt(
						AppUtils.deriveKey(AppConstants.SECRET_KEY),
						cursor.getString(5)), cursor.getInt(6)));
			}

		} catch (Exception e) {
			return null;
		} finally {
			close();
		}
		return cv;
	}

	/**
	 * Loads cv_sc scripts as LessonScript objects; cateID 0 means all rows.
	 */
	public ArrayList<LessonScript> loadCvSentences(int cateID) {
		ArrayList<LessonScript> scripts = new ArrayList<LessonScript>();
		try {
			open();
			Cursor cursor;
			if (cateID != 0) {
				cursor = db.rawQuery(
						"Select id, sc from cv_sc WHERE cateID =" + cateID,
						null);
			} else {
				cursor = db.rawQuery("Select id, sc from cv_sc", null);
			}
			while (cursor.moveToNext()) {
				LessonScript tmpScript = new LessonScript(cursor.getInt(0),
						CryptoHelper.decrypt(
								AppUtils.deriveKey(AppConstants.SECRET_KEY),
								cursor.getString(1)));
				// The audio name depends on the id: id 12 gives getPart3MediaPath() + "12.mp3",
				// while id 51 gives getPart3MediaPath() + "p351.mp3". The boundary value 50 takes
				// the first form.
				if (tmpScript.getId() <= 50)
					tmpScript.setAudioPath(AppConstants.getPart3MediaPath()
							+ tmpScript.getId() + ".mp3");
				else
					tmpScript.setAudioPath(AppConstants.getPart3MediaPath()
							+ "p3" + tmpScript.getId() + ".mp3");
				scripts.add(tmpScript);
			}
		} catch (Exception e) {
			return null;
		} finally {
			close();
		}
		return scripts;
	}
	
	/**
	 * Same shape as the cv_m loader with the p4a images and a pass threshold of 7.
	 */
	public ArrayList loadStCategories() {
		ArrayList categories = new ArrayList();
		try {
			open();
			Cursor cCur = db.rawQuery("Select id, n, s, dl from st_m", null);
			while (cCur.moveToNext()) {
				ExamItem category = new ExamItem(cCur.getInt(0),
						AppUtils.decodeName(cCur.getString(1)), cCur.getInt(2),
						cCur.getInt(3));
				// Ids 1 to 20 map to p4a1 through p4a20.
				switch (cCur.getInt(0)) {
				case 1:
					category.setImageResource(R.drawable.p4a1);
					break;
				case 2:
					category.setImageResource(R.drawable.p4a2);
					break;
				case 3:
					category.setImageResource(R.drawable.p4a3);
					break;
				case 4:
					category.setImageResource(R.drawable.p4a4);
					break;
				case 5:
					category.setImageResource(R.drawable.p4a5);
					break;
				case 6:
					category.setImageResource(R.drawable.p4a6);
					break;
				case 7:
					category.setImageResource(R.drawable.p4a7);
					break;
				case 8:
					category.setImageResource(R.drawable.p4a8);
					break;
				case 9:
					category.setImageResource(R.drawable.p4a9);
					break;
				case 10:
					category.setImageResource(R.drawable.p4a10);
					break;
				case 11:
					category.setImageResource(R.drawable.p4a11);
					break;
				case 12:
					category.setImageResource(R.drawable.p4a12);
					break;
				case 13:
					category.setImageResource(R.drawable.p4a13);
					break;
				case 14:
					category.setImageResource(R.drawable.p4a14);
					break;
				case 15:
					category.setImageResource(R.drawable.p4a15);
					break;
				case 16:
					category.setImageResource(R.drawable.p4a16);
					break;
				case 17:
					category.setImageResource(R.drawable.p4a17);
					break;
				case 18:
					category.setImageResource(R.drawable.p4a18);
					break;
				case 19:
					category.setImageResource(R.drawable.p4a19);
					break;
				case 20:
					category.setImageResource(R.drawable.p4a20);
					break;
				}
				categories.add(category);
			}
			// unlock the first category and the one after each passed category
			for (int i = 0; i < categories.size(); i++) {
				if (((ExamItem) categories.get(i)).getId() == 1) {
					((ExamItem) categories.get(i)).setUnlocked(true);
				}
				// A score of 7 or more counts as passed here.
				if (((ExamItem) categories.get(i)).getScore() >= 7) {
					((ExamItem) categories.get(i)).setUnlocked(true);
					if (i < categories.size() - 1) {
						((ExamItem) categories.get(i + 1)).setUnlocked(true);
					}
				}
			}
		} catch (Exception e) {
			return null;
		} finally {
			close();
		}
		return categories;
	}

	/**
	 * Writes the score s of the st_m row with the item's id; true when a row changed, false on a
	 * SQLException.
	 */
	public boolean updateStScore(ExamItem item) {
		boolean result = false;
		try {
			open();
			ContentValues vl = new ContentValues();
			vl.put("s", Integer.valueOf(item.getScore()));
			long r = db.update("st_m", vl,
					"id = " + item.getId(), null);
			if (r > 0)
				result = true;
		} catch (SQLException e) {
		} finally {
			close();
		}
		return result;
	}
	
	/**
	 * is_m has no dl column, so this builds its ExamItem objects from three columns. The pass
	 * threshold is 10.
	 */
	public ArrayList loadIsCategories() {
		// Builds each entry with the three-argument ExamItem constructor, so the download status
		// is whatever that constructor leaves.
		ArrayList categories = new ArrayList();
		try {
			open();
			Cursor cCur = db.rawQuery("Select id, n, s from is_m", null);
			while (cCur.moveToNext()) {
				ExamItem category = new ExamItem(cCur.getInt(0),
						AppUtils.decodeName(cCur.getString(1)), cCur.getInt(2));
				// Ids 1 to 20 map to p5a1 through p5a20.
				switch (cCur.getInt(0)) {
				case 1:
					category.setImageResource(R.drawable.p5a1);
					break;
				case 2:
					category.setImageResource(R.drawable.p5a2);
					break;
				case 3:
					category.setImageResource(R.drawable.p5a3);
					break;
				case 4:
					category.setImageResource(R.drawable.p5a4);
					break;
				case 5:
					category.setImageResource(R.drawable.p5a5);
					break;
				case 6:
					category.setImageResource(R.drawable.p5a6);
					break;
				case 7:
					category.setImageResource(R.drawable.p5a7);
					break;
				case 8:
					category.setImageResource(R.drawable.p5a8);
					break;
				case 9:
					category.setImageResource(R.drawable.p5a9);
					break;
				case 10:
					category.setImageResource(R.drawable.p5a10);
					break;
				case 11:
					category.setImageResource(R.drawable.p5a11);
					break;
				case 12:
					category.setImageResource(R.drawable.p5a12);
					break;
				case 13:
					category.setImageResource(R.drawable.p5a13);
					break;
				case 14:
					category.setImageResource(R.drawable.p5a14);
					break;
				case 15:
					category.setImageResource(R.drawable.p5a15);
					break;
				case 16:
					category.setImageResource(R.drawable.p5a16);
					break;
				case 17:
					category.setImageResource(R.drawable.p5a17);
					break;
				case 18:
					category.setImageResource(R.drawable.p5a18);
					break;
				case 19:
					category.setImageResource(R.drawable.p5a19);
					break;
				case 20:
					category.setImageResource(R.drawable.p5a20);
					break;
				}
				categories.add(category);
			}

			// unlock the first category and the one after each passed category
			for (int i = 0; i < categories.size(); i++) {
				// Example at threshold 10: scores 9, 10, 2 in cursor order unlock the first entry
				// only because its id is 1, and the second both for itself and for the third.
				if (((ExamItem) categories.get(i)).getId() == 1) {
					((ExamItem) categories.get(i)).setUnlocked(true);
				}
				if (((ExamItem) categories.get(i)).getScore() >= 10) {
					((ExamItem) categories.get(i)).setUnlocked(true);
					if (i < categories.size() - 1) {
						((ExamItem) categories.get(i + 1)).setUnlocked(true);
					}
				}
			}
		} catch (Exception e) {
			return null;
		} finally {
			close();
		}
		return categories;
	}

	/**
	 * A cateID of 0 loads every st_q row; otherwise rows are filtered on cateID. The fields are
	 * decoded exactly as in loadCvQuestions.
	 */
	public ArrayList<QuestionItem> loadStQuestions(int cateID) {
		ArrayList<QuestionItem> questions = new ArrayList<QuestionItem>();
		try {
			open();
			Cursor cursor;
			if (cateID != 0) {
				cursor = db
						.rawQuery(
								"Select id, q, a, b, c, d, r from st_q WHERE cateID =" + cateID,
								null);
			} else {
				cursor = db.rawQuery(
						"Select id, q, a, b, c, d, r from st_q", null);
			}
			while (cursor.moveToNext()) {
				questions.add(new QuestionItem(cursor.getInt(0), CryptoHelper
						.decrypt(
								AppUtils.deriveKey(AppConstants.SECRET_KEY),
								cursor.getString(1)), CryptoHelper.decrypt(
						AppUtils.deriveKey(AppConstants.SECRET_KEY),
						cursor.getString(2)), CryptoHelper.decrypt(
						AppUtils.deriveKey(AppConstants.SECRET_KEY),
						cursor.getString(3)), CryptoHelper.decrypt(
						AppUtils.deriveKey(AppConstants.SECRET_KEY),
						cursor.getString(4)), CryptoHelper.decrypt(
						AppUtils.deriveKey(AppConstants.SECRET_KEY),
						cursor.getString(5)), cursor.getInt(6)));
			}

		} catch (Exception e) {
			return null;
		} finally {
			close();
		}
		return questions;
	}
	
	/**
	 * Loads st_sc scripts as ScriptItem objects, not LessonScript, with cateID 0 meaning all rows.
	 */
	public ArrayList<ScriptItem> loadStSentences(int cateID) {
		ArrayList<ScriptItem> scripts = new ArrayList<ScriptItem>();
		try {
			open();
			Cursor cursor;
			if (cateID != 0) {
				cursor = db.rawQuery(
						"Select id, sc from st_sc WHERE cateID =" + cateID,
						null);
			} else {
				cursor = db.rawQuery("Select id, sc from st_sc", null);
			}
			while (cursor.moveToNext()) {
				ScriptItem tmpScript = new ScriptItem(cursor.getInt(0),
						CryptoHelper.decrypt(
								AppUtils.deriveKey(AppConstants.SECRET_KEY),
								cursor.getString(1)));
				// Same naming rule as the cv scripts but under the part 4 path: id 30 gives
				// getPart4MediaPath() + "30.mp3" and id 51 gives getPart4MediaPath() + "p451.mp3".
				if (tmpScript.getId() <= 50)
					tmpScript.setAudioPath(AppConstants.getPart4MediaPath()
							+ tmpScript.getId() + ".mp3");
				else
					tmpScript.setAudioPath(AppConstants.getPart4MediaPath()
							+ "p4" + tmpScript.getId() + ".mp3");
				scripts.add(tmpScript);
			}
		} catch (Exception e) {
			return null;
		} finally {
			close();
		}
		return scripts;
	}
	
	/**
	 * The filter here uses the column cate rather than cateID; a cateID of 0 loads every is_q row.
	 */
	public ArrayList<QuestionItem> loadIsQuestions(int cateID) {
		ArrayList<QuestionItem> questions = new ArrayList<QuestionItem>();
		try {
			open();
			Cursor cursor;
			if (cateID != 0) {
				cursor = db
						.rawQuery(
								"Select id, q, a, b, c, d, r, sc from is_q WHERE cate =" + cateID,
								null);
			} else {
				cursor = db.rawQuery(
						"Select id, q, a, b, c, d, r, sc from is_q", null);
			}

			while (cursor.moveToNext()) {
				// Five text fields go through CryptoHelper.decrypt, but the eighth column sc goes
				// through AppUtils.decryptString and is passed as an extra last argument after r.
				questions.add(new QuestionItem(cursor.getInt(0),
						CryptoHelper.decrypt(
								AppUtils.deriveKey(AppConstants.SECRET_KEY),
								cursor.getString(1)), CryptoHelper.decrypt(
								AppUtils.deriveKey(AppConstants.SECRET_KEY),
								cursor.getString(2)), CryptoHelper.decrypt(
								AppUtils.deriveKey(AppConstants.SECRET_KEY),
								cursor.getString(3)), CryptoHelper.decrypt(
								AppUtils.deriveKey(AppConstants.SECRET_KEY),
								cursor.getString(4)), CryptoHelper.decrypt(
								AppUtils.deriveKey(AppConstants.SECRET_KEY),
								cursor.getString(5)), cursor.getInt(6),
						AppUtils.decryptString(cursor.getString(7))));
			}

		} catch (Exception e) {
			return null;
		} finally {
			close();
		}
		return questions;
	}

	/**
	 * Writes the score s of the is_m row with the item's id; true when a row changed, false on a
	 * SQLException.
	 */
	public boolean updateIsScore(ExamItem item) {
		boolean result = false;
		try {
			open();
			ContentValues vl = new ContentValues();
			vl.put("s", Integer.valueOf(item.getScore()));
			long r = db.update("is_m", vl,
					"id = " + item.getId(), null);
			if (r > 0)
				result = true;
		} catch (SQLException e) {
		} finally {
			close();
		}
		return result;
	}
	
	/**
	 * Reads tc_m without a dl column, so it uses the three-argument ExamItem constructor; the pass
	 * threshold is 6.
	 */
	public ArrayList loadTcCategories() {
		ArrayList categories = new ArrayList();
		try {
			open();
			Cursor cCur = db.rawQuery("Select id, n, s from tc_m", null);
			while (cCur.moveToNext()) {
				ExamItem category = new ExamItem(cCur.getInt(0),
						AppUtils.decodeName(cCur.getString(1)), cCur.getInt(2));
				// Ids 1 to 20 map to p6a1 through p6a20.
				switch (cCur.getInt(0)) {
				case 1:
					category.setImageResource(R.drawable.p6a1);
					break;
				case 2:
					category.setImageResource(R.drawable.p6a2);
					break;
				case 3:
					category.setImageResource(R.drawable.p6a3);
					break;
				case 4:
					category.setImageResource(R.drawable.p6a4);
					break;
				case 5:
					category.setImageResource(R.drawable.p6a5);
					break;
				case 6:
					category.setImageResource(R.drawable.p6a6);
					break;
				case 7:
					category.setImageResource(R.drawable.p6a7);
					break;
				case 8:
					category.setImageResource(R.drawable.p6a8);
					break;
				case 9:
					category.setImageResource(R.drawable.p6a9);
					break;
				case 10:
					category.setImageResource(R.drawable.p6a10);
					break;
				case 11:
					category.setImageResource(R.drawable.p6a11);
					break;
				case 12:
					category.setImageResource(R.drawable.p6a12);
					break;
				case 13:
					category.setImageResource(R.drawable.p6a13);
					break;
				case 14:
					category.setImageResource(R.drawable.p6a14);
					break;
				case 15:
					category.setImageResource(R.drawable.p6a15);
					break;
				case 16:
					category.setImageResource(R.drawable.p6a16);
					break;
				case 17:
					category.setImageResource(R.drawable.p6a17);
					break;
				case 18:
					category.setImageResource(R.drawable.p6a18);
					break;
				case 19:
					category.setImageResource(R.drawable.p6a19);
					break;
				case 20:
					category.setImageResource(R.drawable.p6a20);
					break;
				}
				categories.add(category);
			}

			// unlock the first category and the one after each passed category
			for (int i = 0; i < categories.size(); i++) {
				if (((ExamItem) categories.get(i)).getId() == 1) {
					((ExamItem) categories.get(i)).setUnlocked(true);
				}
				// A score of 6 or more counts as passed.
				if (((ExamItem) categories.get(i)).getScore() >= 6) {
					((ExamItem) categories.get(i)).setUnlocked(true);
					if (i < categories.size() - 1) {
						((ExamItem) categories.get(i + 1)).setUnlocked(true);
					}
				}
			}
		} catch (Exception e) {
			return null;
		} finally {
			close();
		}
		return categories;
	}

	/**
	 * Writes the score s of the tc_m row with the item's id; true when a row changed, false on a
	 * SQLException.
	 */
	public boolean updateTcScore(ExamItem item) {
		boolean result = false;
		try {
			open();
			ContentValues vl = new ContentValues();
			vl.put("s", Integer.valueOf(item.getScore()));
			long r = db.update("tc_m", vl,
					"id = " + item.getId(), null);
			if (r > 0)
				result = true;
		} catch (SQLException e) {
		} finally {
			close();
		}
		return result;
	}
	
	/**
	 * Like loadIsQuestions, it filters on the column cate and decodes sc with
	 * AppUtils.decryptString.
	 */
	public ArrayList<QuestionItem> loadTcQuestions(int cateID) {
		ArrayList<QuestionItem> questions = new ArrayList<QuestionItem>();
		try {
			open();
			Cursor cursor;
			if (cateID != 0) {
				cursor = db
						.rawQuery(
								"Select id, q, a, b, c, d, r, sc from tc_q WHERE cate =" + cateID,
								null);
			} else {
				cursor = db.rawQuery(
						"Select id, q, a, b, c, d, r, sc from tc_q", null);
			}
			while (cursor.moveToNext()) {
				questions.add(new QuestionItem(cursor.getInt(0),
						CryptoHelper.decrypt(
								AppUtils.deriveKey(AppConstants.SECRET_KEY),
								cursor.getString(1)), CryptoHelper.decrypt(
								AppUtils.deriveKey(AppConstants.SECRET_KEY),
								cursor.getString(2)), CryptoHelper.decrypt(
								AppUtils.deriveKey(AppConstants.SECRET_KEY),
								cursor.getString(3)), CryptoHelper.decrypt(
								AppUtils.deriveKey(AppConstants.SECRET_KEY),
								cursor.getString(4)), CryptoHelper.decrypt(
								AppUtils.deriveKey(AppConstants.SECRET_KEY),
								cursor.getString(5)), cursor.getInt(6),
						AppUtils.decryptString(cursor.getString(7))));
			}

		} catch (Exception e) {
			return null;
		} finally {
			close();
		}
		return questions;
	}
	
	/**
	 * Reads s_m with three columns; the name goes through AppUtils.decodeTitle rather than
	 * decodeName, and the pass threshold is 10.
	 */
	public ArrayList loadSCategories() {
		ArrayList categories = new ArrayList();
		try {
			open();
			Cursor cCur = db.rawQuery("Select id, n, s from s_m", null);
			while (cCur.moveToNext()) {
				ExamItem category = new ExamItem(cCur.getInt(0),
						AppUtils.decodeTitle(cCur.getString(1)), cCur.getInt(2));
				// Ids 1 to 20 map to p7a1 through p7a20.
				switch (cCur.getInt(0)) {
				case 1:
					category.setImageResource(R.drawable.p7a1);
					break;
				case 2:
					category.setImageResource(R.drawable.p7a2);
					break;
				case 3:
					category.setImageResource(R.drawable.p7a3);
					break;
				case 4:
					category.setImageResource(R.drawable.p7a4);
					break;
				case 5:
					category.setImageResource(R.drawable.p7a5);
					break;
				case 6:
					category.setImageResource(R.drawable.p7a6);
					break;
				case 7:
					category.setImageResource(R.drawable.p7a7);
					break;
				case 8:
					category.setImageResource(R.drawable.p7a8);
					break;
				case 9:
					category.setImageResource(R.drawable.p7a9);
					break;
				case 10:
					category.setImageResource(R.drawable.p7a10);
					break;
				case 11:
					category.setImageResource(R.drawable.p7a11);
					break;
				case 12:
					category.setImageResource(R.drawable.p7a12);
					break;
				case 13:
					category.setImageResource(R.drawable.p7a13);
					break;
				case 14:
					category.setImageResource(R.drawable.p7a14);
					break;
				case 15:
					category.setImageResource(R.drawable.p7a15);
					break;
				case 16:
					category.setImageResource(R.drawable.p7a16);
					break;
				case 17:
					category.setImageResource(R.drawable.p7a17);
					break;
				case 18:
					category.setImageResource(R.drawable.p7a18);
					break;
				case 19:
					category.setImageResource(R.drawable.p7a19);
					break;
				case 20:
					category.setImageResource(R.drawable.p7a20);
					break;
				}
				categories.add(category);
			}
			// unlock the first category and the one after each passed category
			for (int i = 0; i < categories.size(); i++) {
				if (((ExamItem) categories.get(i)).getId() == 1) {
					((ExamItem) categories.get(i)).setUnlocked(true);
				}
				if (((ExamItem) categories.get(i)).getScore() >= 10) {
					((ExamItem) categories.get(i)).setUnlocked(true);
					if (i < categories.size() - 1) {
						((ExamItem) categories.get(i + 1)).setUnlocked(true);
					}
				}
			}
		} catch (Exception e) {
			return null;
		} finally {
			close();
		}
		return categories;
	}
	
	/**
	 * Reads ten columns per s_q row, cateID 0 meaning all rows.
	 */
	public ArrayList<QuestionItem> loadSQuestions(int cateID) {
		ArrayList<QuestionItem> questions = new ArrayList<QuestionItem>();
		try {
			open();
			Cursor cursor;
			if (cateID != 0) {
				cursor = db
						.rawQuery(
								"Select id, cateID, cateLT, q, a, b, c, d, r, sc from s_q WHERE cateID =" + cateID,
								null);
			} else {
				cursor = db
						.rawQuery(
								"Select id, cateID, cateLT, q, a, b, c, d, r, sc from s_q",
								null);
			}
			while (cursor.moveToNext()) {
				// The constructor form used here takes the row's cateID and cateLT as plain ints
				// right after the id, before the five decrypted text fields, the int r and the sc
				// text from AppUtils.decryptString.
				questions.add(new QuestionItem(cursor.getInt(0), cursor
						.getInt(1), cursor.getInt(2), CryptoHelper.decrypt(
						AppUtils.deriveKey(AppConstants.SECRET_KEY),
						cursor.getString(3)), CryptoHelper.decrypt(
						AppUtils.deriveKey(AppConstants.SECRET_KEY),
						cursor.getString(4)), CryptoHelper.decrypt(
						AppUtils.deriveKey(AppConstants.SECRET_KEY),
						cursor.getString(5)), CryptoHelper.decrypt(
						AppUtils.deriveKey(AppConstants.SECRET_KEY),
						cursor.getString(6)), CryptoHelper.decrypt(
						AppUtils.deriveKey(AppConstants.SECRET_KEY),
						cursor.getString(7)), cursor.getInt(8), AppUtils
						.decryptString(cursor.getString(9))));
			}
		} catch (Exception e) {
			return null;
		} finally {
			close();
		}
		return questions;
	}
	
	/**
	 * Loads s_lt rows as LectureItem objects, cateID 0 meaning all rows.
	 */
	public ArrayList<LectureItem> loadSLectures(int cateID) {
		ArrayList<LectureItem> lectures = new ArrayList<LectureItem>();
		try {
			open();
			Cursor cursor;
			if (cateID != 0) {
				cursor = db.rawQuery(
						"Select id, cateID, qID, n from s_lt WHERE cateID =" + cateID, null);
			} else {
				cursor = db.rawQuery("Select id, cateID, qID, n from s_lt", null);
			}
			while (cursor.moveToNext()) {
				// id, cateID and qID are passed as ints in that order, and only the text column n
				// is decrypted.
				lectures.add(new LectureItem(cursor.getInt(0), cursor
						.getInt(1), cursor.getInt(2), CryptoHelper.decrypt(
						AppUtils.deriveKey(AppConstants.SECRET_KEY),
						cursor.getString(3))));
			}
		} catch (Exception e) {
			return null;
		} finally {
			close();
		}
		return lectures;
	}

	/**
	 * Writes the score s of the s_m row with the item's id; true when a row changed, false on a
	 * SQLException.
	 */
	public boolean updateSScore(ExamItem item) {
		boolean result = false;
		try {
			open();
			ContentValues vl = new ContentValues();
			vl.put("s", Integer.valueOf(item.getScore()));
			long r = db.update("s_m", vl,
					"id = " + item.getId(), null);
			if (r > 0)
				result = true;
		} catch (SQLException e) {
		} finally {
			close();
		}
		return result;
	}

	/**
	 * No unlock pass runs here, so the unlocked state is whatever ExamItem holds by default.
	 * Every entry gets the same image.
	 */
	public ArrayList loadRtCategories() {
		// Reads id, name, score and dl from rt_m with the four-argument constructor, like the pt_m
		// loader but without its switch or unlock pass.
		ArrayList categories = new ArrayList();
		try {
			open();
			Cursor cursor = db.rawQuery(
					"Select id, n, s, dl from rt_m", null);
			while (cursor.moveToNext()) {
				ExamItem item = new ExamItem(cursor.getInt(0),
						AppUtils.decodeName(cursor.getString(1)),
						cursor.getInt(2), cursor.getInt(3));
				item.setImageResource(R.drawable.toeic_real1);
				categories.add(item);
			}

		} catch (Exception e) {
			return null;
		} finally {
			close();
		}
		return categories;
	}

	/**
	 * Text here goes through AppUtils.decryptString instead of CryptoHelper, and media files are
	 * named by the position column inside a folder named after cateID.
	 */
	public ArrayList loadE1Items(int cateID) {
		ArrayList items = new ArrayList();
		try {
			open();
			Cursor cursor;
			// cateID 0 loads every e_1 row, but the folder in the paths below is then built from 0
			// as well, giving rl0 for every row.
			if (cateID == 0) {
				cursor = db.rawQuery(
						"Select id, sc, r, position from e_1", null);
			} else {
				cursor = db.rawQuery(
						"Select id, sc, r, position from e_1 WHERE cateID = " +cateID,
						null);
			}
			
				while (cursor.moveToNext()) {
					Part1Question temp = new Part1Question(cursor.getInt(0),
							AppUtils.decryptString(cursor.getString(1)),
							cursor.getInt(2));
					temp.setPosition(cursor.getInt(3));
					// Example: cateID 3 and position 5 give getRlMediaPath() +
					// "toeic/rl/rl3/5.jpg" for the image and the same with ".MP3" for the audio;
					// the audio extension is upper case here.
					temp.setImagePath(AppConstants.getRlMediaPath() + "toeic/rl/rl" + cateID + "/" + cursor.getInt(3)
							+ ".jpg");
					temp.setAudioPath(AppConstants.getRlMediaPath() + "toeic/rl/rl" + cateID + "/" + cursor.getInt(3)
							+ ".MP3");
					items.add(temp);
				}

		} catch (Exception e) {
			return null;
		} finally {
			close();
		}
		return items;
	}

	/**
	 * Same as loadE1Items for e_2, but only an audio path is set, built from cateID and position.
	 */
	public ArrayList loadE2Items(int cateID) {
		ArrayList qr = new ArrayList();
		try {
			open();
			Cursor cursor;
			if (cateID == 0) {
				cursor = db.rawQuery(
						"Select id, sc, r, position from e_2", null);
			} else {
				cursor = db.rawQuery(
						"Select id, sc, r, position from e_2 WHERE cateID =" + cateID,
						null);
			}
			
				while (cursor.moveToNext()) {
					Part2Question temp = new Part2Question(cursor.getInt(0),
							AppUtils.decryptString(cursor.getString(1)),
							cursor.getInt(2));
					temp.setPosition(cursor.getInt(3));
					// Example: cateID 2 and position 8 give getRlMediaPath() +
					// "toeic/rl/rl2/8.MP3".
					temp.setAudioPath(AppConstants.getRlMediaPath() + "toeic/rl/rl" + cateID + "/" + cursor.getInt(3)
							+ ".MP3");
					qr.add(temp);
				}

		} catch (Exception e) {
			return null;
		} finally {
			close();
		}
		return qr;
	}

	/**
	 * Loads e_3q questions with all text through AppUtils.decryptString; cateID 0 means all rows.
	 */
	public ArrayList<QuestionItem> loadE3Questions(int cateID) {
		ArrayList<QuestionItem> cv = new ArrayList<QuestionItem>();
		try {
			open();
			Cursor cursor;
			if (cateID == 0) {
				cursor = db
						.rawQuery(
								"Select id, q, a, b, c, d, r, position, cateSC  from e_3q",
								null);
			} else {
				cursor = db
						.rawQuery(
								"Select id, q, a, b, c, d, r, position, cateSC  from e_3q WHERE cateID =" + cateID,
								null);
			}
			
				while (cursor.moveToNext()) {
					QuestionItem question = new QuestionItem(cursor.getInt(0),
							AppUtils.decryptString(cursor.getString(1)),
							AppUtils.decryptString(cursor.getString(2)),
							AppUtils.decryptString(cursor.getString(3)),
							AppUtils.decryptString(cursor.getString(4)),
							AppUtils.decryptString(cursor.getString(5)),
							cursor.getInt(6));
					// position names the audio file, and cateSC is stored as the script category;
					// the same cateSC column is read from e_3sc by loadE3Sentences.
					question.setPosition(cursor.getInt(7));
					question.setScriptCategory(cursor.getInt(8));
					// Example: cateID 4 and position 12 give getRlMediaPath() +
					// "toeic/rl/rl4/12.MP3".
					question.setAudioPath(AppConstants.getRlMediaPath() + "toeic/rl/rl" + cateID + "/" + cursor.getInt(7)
							+ ".MP3");
					cv.add(question);
				}

		} catch (Exception e) {
			return null;
		} finally {
			close();
		}
		return cv;
	}

	/**
	 * Loads e_3sc scripts with their cateSC as script category. No audio path is set here, unlike
	 * the cv scripts.
	 */
	public ArrayList<LessonScript> loadE3Sentences(int cateID) {
		ArrayList<LessonScript> scripts = new ArrayList<LessonScript>();
		try {
			open();
			Cursor cursor;
			if (cateID == 0) {
				cursor = db.rawQuery(
						"Select id, sc, cateSC from e_3sc", null);
			} else {
				cursor = db.rawQuery(
						"Select id, sc, cateSC from e_3sc WHERE cateID =" + cateID,
						null);
			}
			while (cursor.moveToNext()) {
				LessonScript temp = new LessonScript(cursor.getInt(0),
						AppUtils.decryptString(cursor.getString(1)));
				temp.setScriptCategory(cursor.getInt(2));
				scripts.add(temp);
			}
		} catch (Exception e) {
			return null;
		} finally {
			close();
		}
		return scripts;
	}
	
	/**
	 * Same as loadE3Questions but for e_4q; the audio path uses the same rl folder built from
	 * cateID and position.
	 */
	public ArrayList<QuestionItem> loadE4Questions(int cateID) {
		ArrayList<QuestionItem> cv = new ArrayList<QuestionItem>();
		try {
			open();
			Cursor cursor;
			if (cateID == 0) {
				cursor = db
						.rawQuery(
								"Select id, q, a, b, c, d, r, position, cateSC  from e_4q",
								null);
			} else {
				cursor = db
						.rawQuery(
								"Select id, q, a, b, c, d, r, position, cateSC  from e_4q WHERE cateID =" + cateID,
								null);
			}
			
				while (cursor.moveToNext()) {
					QuestionItem question = new QuestionItem(cursor.getInt(0),
							AppUtils.decryptString(cursor.getString(1)),
							AppUtils.decryptString(cursor.getString(2)),
							AppUtils.decryptString(cursor.getString(3)),
							AppUtils.decryptString(cursor.getString(4)),
							AppUtils.decryptString(cursor.getString(5)),
							cursor.getInt(6));
					question.setPosition(cursor.getInt(7));
					question.setScriptCategory(cursor.getInt(8));
					question.setAudioPath(AppConstants.getRlMediaPath() + "toeic/rl/rl" + cateID + "/" + cursor.getInt(7)
							+ ".MP3");
					cv.add(question);
				}

		} catch (Exception e) {
			return null;
		} finally {
			close();
		}
		return cv;
	}

	/**
	 * Same as loadE3Sentences but for e_4sc.
	 */
	public ArrayList<LessonScript> loadE4Sentences(int cateID) {
		ArrayList<LessonScript> scripts = new ArrayList<LessonScript>();
		try {
			open();
			Cursor cursor;
			if (cateID == 0) {
				cursor = db.rawQuery(
						"Select id, sc, cateSC from e_4sc", null);
			} else {
				cursor = db.rawQuery(
						"Select id, sc, cateSC from e_4sc WHERE cateID =" + cateID,
						null);
			}
			while (cursor.moveToNext()) {
				LessonScript temp = new LessonScript(cursor.getInt(0),
						AppUtils.decryptString(cursor.getString(1)));
				temp.setScriptCategory(cursor.getInt(2));
				scripts.add(temp);
			}
		} catch (Exception e) {
			return null;
		} finally {
			close();
		}
		return scripts;
	}
	
	/**
	 * Loads e_5 rows, cateID 0 meaning all; the eighth column sc is decoded and passed after r,
	 * and no media path is set.
	 */
	public ArrayList<QuestionItem> loadE5Questions(int cateID) {
		ArrayList<QuestionItem> questions = new ArrayList<QuestionItem>();
		try {
			open();
			Cursor cursor;
			if (cateID == 0) {
				cursor = db
						.rawQuery(
								"Select id, q, a, b, c, d, r, sc, position from e_5",
								null);
			} else {
				cursor = db
						.rawQuery(
								"Select id, q, a, b, c, d, r, sc, position from e_5 WHERE cateID =" + cateID,
								null);
			}
			
				while (cursor.moveToNext()) {
					QuestionItem question = new QuestionItem(cursor.getInt(0),
							AppUtils.decryptString(cursor.getString(1)),
							AppUtils.decryptString(cursor.getString(2)),
							AppUtils.decryptString(cursor.getString(3)),
							AppUtils.decryptString(cursor.getString(4)),
							AppUtils.decryptString(cursor.getString(5)),
							cursor.getInt(6),
							AppUtils.decryptString(cursor.getString(7)));
					// position is read from the ninth column, after sc.
					question.setPosition(cursor.getInt(8));
					questions.add(question);
				}

		} catch (Exception e) {
			return null;
		} finally {
			close();
		}
		return questions;
	}
	
	/**
	 * Same as loadE5Questions but for e_6.
	 */
	public ArrayList<QuestionItem> loadE6Questions(int cateID) {
		ArrayList<QuestionItem> questions = new ArrayList<QuestionItem>();
		try {
			open();
			Cursor cursor;
			if (cateID == 0) {
				cursor = db
						.rawQuery(
								"Select id, q, a, b, c, d, r, sc, position from e_6",
								null);
			} else {
				cursor = db
						.rawQuery(
								"Select id, q, a, b, c, d, r, sc, position from e_6 WHERE cateID =" + cateID,
								null);
			}
			
				while (cursor.moveToNext()) {
					QuestionItem question = new QuestionItem(cursor.getInt(0),
							AppUtils.decryptString(cursor.getString(1)),
							AppUtils.decryptString(cursor.getString(2)),
							AppUtils.decryptString(cursor.getString(3)),
							AppUtils.decryptString(cursor.getString(4)),
							AppUtils.decryptString(cursor.getString(5)),
							cursor.getInt(6),
							AppUtils.decryptString(cursor.getString(7)));
					question.setPosition(cursor.getInt(8));
					questions.add(question);
				}

		} catch (Exception e) {
			return null;
		} finally {
			close();
		}
		return questions;
	}
	
	/**
	 * Reads eleven columns per e_7q row, cateID 0 meaning all rows.
	 */
	public ArrayList<QuestionItem> loadE7Questions(int cateID) {
		ArrayList<QuestionItem> cv = new ArrayList<QuestionItem>();
		try {
			open();
			Cursor cursor;
			if (cateID == 0) {
				cursor = db
						.rawQuery(
								"Select id, cateID, cateLT, q, a, b, c, d, r, sc, position from e_7q",
								null);
			} else {
				cursor = db
						.rawQuery(
								"Select id, cateID, cateLT, q, a, b, c, d, r, sc, position " +
								"from e_7q WHERE cateID =" + cateID,
								null);
			}
			
				while (cursor.moveToNext()) {
					// cateID and cateLT go in as plain ints before the decoded text fields, r
					// follows as an int, sc is decoded last, and position is set afterwards from
					// the eleventh column.
					QuestionItem question = new QuestionItem(cursor.getInt(0),
							cursor.getInt(1),
							cursor.getInt(2),
							AppUtils.decryptString(cursor.getString(3)),
							AppUtils.decryptString(cursor.getString(4)),
							AppUtils.decryptString(cursor.getString(5)),
							AppUtils.decryptString(cursor.getString(6)),
							AppUtils.decryptString(cursor.getString(7)),
							cursor.getInt(8),
							AppUtils.decryptString(cursor.getString(9)));
					question.setPosition(cursor.getInt(10));
					cv.add(question);
				}

		} catch (Exception e) {
			return null;
		} finally {
			close();
		}
		return cv;
	}

	/**
	 * Loads e_7lt rows as LectureItem objects; here the text column is sc rather than n and goes
	 * through AppUtils.decryptString.
	 */
	public ArrayList<LectureItem> loadE7Lectures(int cateID) {
		ArrayList<LectureItem> cv = new ArrayList<LectureItem>();
		try {
			open();
			Cursor cursor;
			if (cateID == 0) {
				cursor = db.rawQuery(
						"Select id, cateID, cateLT, sc from e_7lt", null);
			} else {
				cursor = db.rawQuery("Select id, cateID, cateLT, sc from e_7lt " +
						"WHERE cateID =" + cateID, null);
			}
			while (cursor.moveToNext()) {
				cv.add(new LectureItem(cursor.getInt(0),
						cursor.getInt(1),
						cursor.getInt(2),
						AppUtils.decryptString(cursor.getString(3))));
			}
		} catch (Exception e) {
			return null;
		} finally {
			close();
		}
		return cv;
	}
	
	/**
	 * Looks up column l of table s for the row whose count equals the given score; score 12 runs
	 * "Select l from s WHERE count =12".
	 */
	public int getSLevel(int score) {
		int level = 0;
		try {
			open();
			Cursor cursor;
			cursor = db.rawQuery(
					"Select l from s WHERE count =" + score, null);
			// If several rows match, the last one read wins; no match leaves 0.
			while (cursor.moveToNext()) {
				level = cursor.getInt(0);
			}
		} catch (Exception e) {
			// Any exception also gives 0, so callers cannot tell a failure from a level of 0.
			return 0;
		} finally {
			close();
		}
		return level;
	}
	
	/**
	 * Same lookup as getSLevel but returns column r for the row whose count equals score, or 0
	 * when nothing matches or anything throws.
	 */
	public int getSRatio(int score) {
		int ratio = 0;
		try {
			open();
			Cursor cursor;
			cursor = db.rawQuery(
					"Select r from s WHERE count =" + score, null);
			while (cursor.moveToNext()) {
				ratio = cursor.getInt(0);
			}
		} catch (Exception e) {
			return 0;
		} finally {
			close();
		}
		return ratio;
	}

	/**
	 * Writes the score s of the rt_m row with the item's id; true when a row changed, false on a
	 * SQLException.
	 */
	public boolean updateRtScore(ExamItem item) {
		boolean result = false;
		try {
			open();
			ContentValues vl = new ContentValues();
			vl.put("s", Integer.valueOf(item.getScore()));
			long r = db.update("rt_m", vl,
					"id = " + item.getId(), null);
			if (r > 0)
				result = true;
		} catch (SQLException e) {
		} finally {
			close();
		}
		return result;
	}
	
	/**
	 * Reads every MA row as plain strings with no decoding, passing icon, package, des and title
	 * to MoreAppEntity in that order.
	 */
	public ArrayList loadMoreApps() {
		ArrayList mas = new ArrayList();
		try {
			open();
			Cursor cCursor = db.rawQuery("SELECT icon,package,des,title from MA",
					null);
			while (cCursor.moveToNext()) {
					MoreAppEntity ma = new MoreAppEntity(
							cCursor.getString(0),
							cCursor.getString(1),
							cCursor.getString(2),
							cCursor.getString(3));
					
					mas.add(ma);
			}

		} catch (SQLException e) {
			e.printStackTrace();
			return null;
		} finally {
			close();
		}
		return mas;
	}
	
	/**
	 * Inserts one MA row from the entity's four getters; db.insert returns the new row id or -1,
	 * so any positive value counts as success.
	 */
	public boolean insertMoreApp(MoreAppEntity ma) {
		boolean result = false;
		try {
			open();
			ContentValues cVal = new ContentValues();
			cVal.put("icon", ma.getIcon());
			cVal.put("package", ma.getPkage());
			cVal.put("des", ma.getDes());
			cVal.put("title", ma.getTitle());
			long r = db.insert("MA", null, cVal);
			if (r > 0)
				result = true;
		} catch (Exception e) {
			// Every exception is printed and leaves result false.
			e.printStackTrace();
		} finally {
			close();
		}
		return result;
	}
	
	/**
	 * Returns only the id and score of pt_m rows with s above 0, built with the no-argument
	 * ExamItem, so the name, image and unlock state are not set. An empty list means nothing
	 * scored yet.
	 */
	public ArrayList loadPtLearned() {
		ArrayList categories = new ArrayList();
		try {
			open();
			Cursor cCur = db.rawQuery("Select id, s from pt_m where s > 0", null);
			while (cCur.moveToNext()) {
				ExamItem category = new ExamItem();
				category.setId(cCur.getInt(0));
				category.setScore(cCur.getInt(1));
				categories.add(category);
			}

		} catch (Exception e) {
		} finally {
			close();
		}
		return categories;
	}

	/**
	 * Same as loadPtLearned for qr_m; a SQLException is printed and the partial list is returned.
	 */
	public ArrayList loadQrLearned() {
		ArrayList categories = new ArrayList();
		try {
			open();
			Cursor cCur = db.rawQuery("Select id, s from qr_m where s > 0", null);
			while (cCur.moveToNext()) {
				ExamItem category = new ExamItem();
				category.setId(cCur.getInt(0));
				category.setScore(cCur.getInt(1));
				categories.add(category);
			}

		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			close();
		}
		return categories;
	}

	/**
	 * Same as loadPtLearned for cv_m, catching only SQLException.
	 */
	public ArrayList loadCvLearned() {
		ArrayList categories = new ArrayList();
		try {
			open();
			Cursor cCur = db.rawQuery("Select id, s from cv_m where s > 0", null);
			while (cCur.moveToNext()) {
				ExamItem category = new ExamItem();
				category.setId(cCur.getInt(0));
				category.setScore(cCur.getInt(1));
				categories.add(category);
			}

		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			close();
		}
		return categories;
	}
	
	/**
	 * Same as loadPtLearned for st_m, catching only SQLException.
	 */
	public ArrayList loadStLearned() {
		ArrayList categories = new ArrayList();
		try {
			open();
			Cursor cCur = db.rawQuery("Select id, s from st_m where s > 0", null);
			while (cCur.moveToNext()) {
				ExamItem category = new ExamItem();
				category.setId(cCur.getInt(0));
				category.setScore(cCur.getInt(1));
				categories.add(category);
			}

		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			close();
		}
		return categories;
	}

	/**
	 * Same as loadPtLearned for is_m, catching only SQLException.
	 */
	public ArrayList loadIsLearned() {
		ArrayList categories = new ArrayList();
		try {
			open();
			Cursor cCur = db.rawQuery("Select id, s from is_m where s > 0", null);
			while (cCur.moveToNext()) {
				ExamItem category = new ExamItem();
				category.setId(cCur.getInt(0));
				category.setScore(cCur.getInt(1));
				categories.add(category);
			}

		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			close();
		}
		return categories;
	}
	
	/**
	 * Same as loadPtLearned for tc_m, catching only SQLException.
	 */
	public ArrayList loadTcLearned() {
		ArrayList categories = new ArrayList();
		try {
			open();
			Cursor cCur = db.rawQuery("Select id, s from tc_m where s > 0", null);
			while (cCur.moveToNext()) {
				ExamItem category = new ExamItem();
				category.setId(cCur.getInt(0));
				category.setScore(cCur.getInt(1));
				categories.add(category);
			}

		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			close();
		}
		return categories;
	}
	
	/**
	 * Same query shape for s_m; an empty list means no row has s above 0.
	 */
	public ArrayList loadSLearned() {
		ArrayList categories = new ArrayList();
		try {
			open();
			Cursor cCur = db.rawQuery("Select id, s from s_m where s > 0", null);
			while (cCur.moveToNext()) {
				ExamItem category = new ExamItem();
				category.setId(cCur.getInt(0));
				// For s_m the stored value is set as progress, which is the score.
				category.setProgress(cCur.getInt(1));
				categories.add(category);
			}

		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			close();
		}
		return categories;
	}
	
	/**
	 * Same as loadPtLearned for rt_m, catching only SQLException.
	 */
	public ArrayList loadRtLearned() {
		ArrayList categories = new ArrayList();
		try {
			open();
			Cursor cCur = db.rawQuery("Select id, s from rt_m where s > 0", null);
			while (cCur.moveToNext()) {
				ExamItem category = new ExamItem();
				category.setId(cCur.getInt(0));
				category.setScore(cCur.getInt(1));
				categories.add(category);
			}

		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			close();
		}
		return categories;
	}
	
	/**
	 * Reads value from the OP row with id 1; non-zero gives true, while zero or a missing row
	 * gives false.
	 */
	public boolean getOption() {
		boolean result = false;
		try {
			open();
			Cursor cCursor = db.rawQuery(
					"SELECT value FROM OP where id = " + 1 + " limit 1", null);
			// The limit 1 clause means this loop runs at most once.
			while (cCursor.moveToNext()) {
				if (cCursor.getInt(0) != 0)
					result = true;
				else
					result = false;
			}
			cCursor.close();
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception prints its trace and gives false, the same answer as a stored zero.
			return false;
		} finally {
			close();
		}
		return result;
	}
	
	/**
	 * isOn is unboxed, so it must not be null; true stores 1 and false stores 0 in the OP row with
	 * id 1.
	 */
	public boolean setOption(Boolean isOn) {
		boolean result = true;
		try {
			open();
			ContentValues cVal = new ContentValues();
			if (!isOn) {
				cVal.put("value", 0);
			} else {
				cVal.put("value", 1);
			}
			// db.update returns the count of changed rows, which is never below 0, so this yields
			// true even when no row has id 1; only a SQLException gives false.
			if (db.update("OP", cVal, "id = " + 1, null) > -1) {
				result = true;
			} else {
				result = false;
			}

		} catch (SQLException e) {
			e.printStackTrace();
			return false;
		} finally {
			close();
		}

		return result;
	}
	
}
