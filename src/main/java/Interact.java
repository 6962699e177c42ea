/*
 * Runs an interactive judge for a blocking game on a directed graph: it reads n, m, k and m edges
 * from a file, echoes them to the participant, and then decides each vertex in advance. A vertex
 * is a win if the mover can always reach vertex n. If it is not a win, dist is how many more moves
 * the mover can be forced to allow. In each round the participant blocks up to k edges and the
 * judge moves from the current vertex. The verdict is an exception from one of the ExceptionMaker
 * constants, and main writes it to the output file.
 */
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Locale;
import java.util.Random;
import java.util.Scanner;
import java.util.Set;

public class Interact {
	private final static String fileName = "lycanthropy";
	static abstract class InteractorException extends Exception {
		InteractorException(String s) {
			super(s);
		}
	}
	static class WA extends InteractorException {
		WA(String s) {
			super(s);
		}
	}
	static class OK extends InteractorException {
		OK(String s) {
			super(s);
		}
	}
	static class PE extends InteractorException {
		PE(String s) {
			super(s);
		}
	}
	static class FAIL extends InteractorException {
		FAIL(String s) {
			super(s);
		}
	}
	/**
	 * make never returns; every implementation throws, so each call ends the game with that
	 * verdict.
	 */
	interface ExceptionMaker {
		InteractorException make(String msg) throws InteractorException;
	}

	static final ExceptionMaker wa = new ExceptionMaker() {
		@Override
		public InteractorException make(String msg) throws WA {
			throw new WA(msg);
		}
	};
	static final ExceptionMaker pe = new ExceptionMaker() {
		@Override
		public InteractorException make(String msg) throws PE {
			throw new PE(msg);
		}
	};
	static final ExceptionMaker fail = new ExceptionMaker() {
		@Override
		public InteractorException make(String msg) throws FAIL {
			throw new FAIL(msg);
		}
	};
	static final ExceptionMaker ok = new ExceptionMaker() {
		@Override
		public InteractorException make(String msg) throws InteractorException {
			throw new OK(msg);
		}
	};

	final Scanner stdin = new Scanner(System.in);
	/**
	 * Test input file; fout gets the verdict name and message, while stdout is the channel to the
	 * participant.
	 */
	final Scanner fin;
	final PrintWriter fout;
	final PrintWriter stdout;

	static class Edge {
		int from, to, id;
		Edge(int from, int to, int id) {
			this.from = from;
			this.to = to;
			this.id = id;
		}
	}
	static Random rnd;
	void go() throws InteractorException {
		int n = fin.nextInt();
		int m = fin.nextInt();
		int k = fin.nextInt();
		ArrayList<Edge>[] lst = new ArrayList[n];
		for (int i = 0; i < n; ++i)
			lst[i] = new ArrayList<>();
		int[] from = new int[m], to = new int[m];
		for (int i = 0; i < m; ++i) {
			from[i] = fin.nextInt();
			to[i] = fin.nextInt();
		}
		stdout.println(n + " " + m + " " + k);
		for (int i = 0; i < m; ++i)
			stdout.println(from[i] + " " + to[i]);
		stdout.flush();
		Edge[] edges = new Edge[m + 1];
		for (int i = 0; i < m; ++i) {
			Edge e = new Edge(from[i] - 1, to[i] - 1, i + 1);
			lst[from[i] - 1].add(e);
			edges[i + 1] = e;
		}

		// Vertices with at most k outgoing edges can be blocked completely
		final Boolean[] win = new Boolean[n];
		final Integer[] dist = new Integer[n];
		for (int v = 0; v < n; ++v) {
			if (lst[v].size() <= k) {
				win[v] = false;
				dist[v] = 0;
			}
		}
		win[n - 1] = true;
		// Going down from n - 1 needs every edge target of an undecided vertex to be decided
		// already, which holds when edges lead to higher-numbered vertices. Otherwise unboxing a
		// null win throws and main reports FAIL.
		for (int v = n - 1; v >= 0; --v) {
			if (win[v] == null) {
				int cnt = 0;
				for (Edge e : lst[v]) {
					if (win[e.to])
						cnt++;
				}
				// The vertex is a win when more than k successors are wins, because the opponent
				// cannot block them all.
				win[v] = cnt > k;
				if (win[v])
					continue;
				// After the k best edges are blocked, the (k+1)-th largest value is what remains
				ArrayList<Integer> vals = new ArrayList<>();
				for (Edge e : lst[v]) {
					if (win[e.to])
						vals.add(n);
					else
						vals.add(dist[e.to]);
				}
				Collections.sort(vals, new Comparator<Integer>() {
					@Override
					public int compare(Integer a, Integer b) {
						return b.compareTo(a);
					}
				});
				// Sorted descending, index k is the best target left after the k best are blocked.
				// For example, with k = 1 and successor dists 3, 5, 0, the sorted list is 5, 3, 0,
				// so dist = 3 + 1 = 4.
				dist[v] = vals.get(k) + 1;
			}
		}
		boolean fst = true;
		int st = 0;
		int step = 0;
		while (true) {
			step++;
			// Lower-casing accepts NO in any case; the answer is allowed only as the first token.
			String s = stdin.next().toLowerCase();
			if (s.equals("no")) {
				if (!fst)
					pe.make("NO not in first line");
				if (win[0])
					ok.make("NO solution");
				else
					wa.make("Solutions exists, but was not found by participant");
			}
			fst = false;
			int nblocked = -1;
			try {
				nblocked = Integer.parseInt(s);
			} catch (NumberFormatException e) {
				pe.make("Integer expected, <" + s + "> found");
			}
			// The count must be in 0..k; each blocked id must be a 1-based edge number with no
			// repeats.
			if (!(0 <= nblocked && nblocked <= k))
				wa.make("# of blocked synapses out of range: " + nblocked + "\\notin [0.." + k + "]");
			Set<Integer> blocked = new HashSet<>();
			for (int i = 0; i < nblocked; ++i) {
				int b = Integer.parseInt(stdin.next());
				if (!(1 <= b && b <= m))
					wa.make("# of synapse out of range: " + b + " \\notin [1.." + m + "]");
				if (blocked.contains(b))
					wa.make("repeated synapse #: " + b);
				blocked.add(b);
			}
			// Move along the unblocked edge with the largest dist
			Integer go = null;
			for (Edge e : lst[st]) {
				if (blocked.contains(e.id))
					continue;
				// Any unblocked edge into a winning vertex means the participant's blocking
				// failed.
				if (win[e.to])
					wa.make("I can win");
				if (go == null)
					go = e.to;
				// On equal dist the first such edge in input order is kept.
				if (dist[e.to] > dist[go])
					go = e.to;
			}
			// With no unblocked edge the judge is stuck, which the participant wants; -1 tells the
			// participant the game is over.
			if (go == null) {
				stdout.println("-1");
				stdout.flush();
				ok.make("ok after " + step + " steps");
			}
			stdout.println(go + 1);
			stdout.flush();
			st = go;
		}
	}

	Interact(String infile, String outfile) throws IOException {
		fin = new Scanner(new FileReader(infile));
		fout = new PrintWriter(new FileWriter(outfile), true);
		stdout = new PrintWriter(System.out);
	}
	void close() {
		fin.close();
		fout.close();
		stdout.close();
	}
	public static void main(String[] args) throws IOException {
		// US locale keeps number formatting the same across machines.
		Locale.setDefault(Locale.US);
		Interact cur = null;
		// Without two arguments, the default files are the fileName base with .in and .out.
		String outfile = args.length >= 2 ? args[1] : fileName + ".out";
		try {
			cur = new Interact(args.length >= 2 ? args[0] : fileName + ".in", outfile);
			cur.go();
		} catch (InteractorException e) {
			cur.fout.println(e.getClass().getSimpleName());
			cur.fout.println(e.getMessage());
		} catch (NumberFormatException e) {
			cur.fout.println("PE");
			cur.fout.println(e.getMessage());
		} catch (IOException e) {
			// Only the constructor throws it, so cur is null: the verdict file is opened here, and
			// if that fails too, main throws.
			try (PrintWriter out = new PrintWriter(new FileWriter(outfile))) {
				out.println("FAIL");
				out.println(e.getMessage());
			}
			return;
		} catch (Exception e) {
			cur.fout.println("FAIL");
			cur.fout.println("Something went wrong: " + e.getMessage());
		}
		cur.close();
	}
}
