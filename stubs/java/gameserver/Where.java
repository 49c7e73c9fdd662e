// Stands in for the game's server (not available): the where-clause of a property query, parsed
// and evaluated here, never handed to a database.
package gameserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Grammar: cond {(AND|OR) cond}, AND binding tighter; cond = (AUID | C<n>) op ('text' | int),
 * op one of = > < >= <= !=. AUID is the user id, C<n> the n-th (from 1) uploaded int.
 */
class Where {
	private final List<List<String[]>> any = new ArrayList<List<String[]>>();

	/** Throws IllegalArgumentException when where does not follow the grammar. */
	Where(String where) {
		List<String> t = tokens(where);
		List<String[]> all = new ArrayList<String[]>();
		int i = 0;
		while (i < t.size()) {
			if (i + 3 > t.size()) {
				throw new IllegalArgumentException(where);
			}
			String col = t.get(i), op = t.get(i + 1), val = t.get(i + 2);
			if (!(col.equals("AUID") || col.matches("C[0-9]+")) || !op.matches("=|>|<|>=|<=|!=")) {
				throw new IllegalArgumentException(where);
			}
			if (!col.equals("AUID") && !val.matches("-?[0-9]+")) {
				throw new IllegalArgumentException(where);
			}
			all.add(new String[] { col, op, val.startsWith("'") ? val.substring(1, val.length() - 1) : val });
			i += 3;
			if (i < t.size()) {
				String join = t.get(i++).toUpperCase();
				if (join.equals("OR")) {
					any.add(all);
					all = new ArrayList<String[]>();
				} else if (!join.equals("AND") || i == t.size()) {
					throw new IllegalArgumentException(where);
				}
			}
		}
		if (!all.isEmpty()) {
			any.add(all);
		}
	}

	/** Whether the row of userId with data matches; an empty clause matches nothing. */
	boolean matches(String userId, int[] data) {
		for (List<String[]> all : any) {
			boolean ok = true;
			for (String[] c : all) {
				int cmp;
				if (c[0].equals("AUID")) {
					cmp = userId.compareTo(c[2]);
				} else {
					int n = Integer.parseInt(c[0].substring(1)) - 1;
					if (n < 0 || n >= data.length) {
						ok = false;
						break;
					}
					cmp = Integer.compare(data[n], Integer.parseInt(c[2]));
				}
				String op = c[1];
				if (!(op.equals("=") ? cmp == 0 : op.equals("!=") ? cmp != 0 : op.equals(">") ? cmp > 0
						: op.equals("<") ? cmp < 0 : op.equals(">=") ? cmp >= 0 : cmp <= 0)) {
					ok = false;
					break;
				}
			}
			if (ok) {
				return true;
			}
		}
		return false;
	}

	private static List<String> tokens(String s) {
		List<String> t = new ArrayList<String>();
		int i = 0;
		while (i < s.length()) {
			char c = s.charAt(i);
			int j = i + 1;
			if (c == ' ') {
				i++;
				continue;
			} else if (c == '\'') {
				j = s.indexOf('\'', i + 1) + 1;
				if (j == 0) {
					throw new IllegalArgumentException(s);
				}
			} else if (Character.isLetterOrDigit(c) || c == '-') {
				while (j < s.length() && Character.isLetterOrDigit(s.charAt(j))) {
					j++;
				}
			} else if ("=<>!".indexOf(c) >= 0) {
				if (j < s.length() && s.charAt(j) == '=') {
					j++;
				}
			} else {
				throw new IllegalArgumentException(s);
			}
			t.add(s.substring(i, j));
			i = j;
		}
		return t;
	}
}
