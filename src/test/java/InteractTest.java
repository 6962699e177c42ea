/*
 * JUnit tests that drive Interact.main as an interactive judge. Each test writes a graph to an
 * input file, feeds the participant's answers through a replaced System.in and captures what the
 * judge prints on System.out. It then reads the two-line verdict, a code and a message, from the
 * output file. The play helper restores both standard streams in a finally block, so an exception
 * from main cannot leave them redirected for later tests.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class InteractTest {
	// Vertex 1 is not a win: blocking 1 -> 3, then 2 -> 3, leaves the judge stuck after 2 steps.
	static final String SMALL = "3 3 1\n1 2\n1 3\n2 3\n";
	// With k = 1, vertex 2 gets dist 1 (the second largest of 2, 0) and vertex 3 dist 2, so the
	// judge at vertex 1 takes 1 -> 3, though it comes second.
	static final String CHOICE = "6 8 1\n1 2\n1 3\n2 3\n2 5\n3 4\n3 4\n4 5\n4 5\n";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	/**
	 * Holds the judge's stdout from the most recent play call. Each play call overwrites it, but
	 * only when main returns normally.
	 */
	String sent;

	/** Runs main on the test, with the answers as the participant's output; returns the verdict lines. */
	List<String> play(String test, String answers, String in, String out, String... args) throws Exception {
		Files.writeString(new File(in).toPath(), test);
		InputStream oldIn = System.in;
		PrintStream oldOut = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(answers.getBytes()));
		System.setOut(new PrintStream(buf));
		try {
			Interact.main(args);
		} finally {
			System.setIn(oldIn);
			System.setOut(oldOut);
		}
		sent = buf.toString();
		return Files.readAllLines(new File(out).toPath());
	}

	List<String> play(String test, String answers) throws Exception {
		String in = tmp.newFile().getPath(), out = tmp.newFile().getPath();
		// Passes the same two paths as main's arguments, so main reads the test from in and writes
		// the verdict to out.
		return play(test, answers, in, out, in, out);
	}

	@Test
	public void gamePlayedToTheEnd() throws Exception {
		assertEquals(List.of("OK", "ok after 2 steps"), play(SMALL, "1 2\n1 3\n"));
		// The judge first echoes the whole test text, then sends its vertices one per line and
		// ends with -1.
		assertEquals(SMALL + "2\n-1\n", sent);
	}

	@Test
	public void judgeMovesToTheLargerDist() throws Exception {
		// Four answers of zero blocked synapses each, while the judge walks 3, 4, 5 and then sends
		// -1.
		assertEquals(List.of("OK", "ok after 4 steps"), play(CHOICE, "0 0 0 0"));
		assertEquals(CHOICE + "3\n4\n5\n-1\n", sent);
	}

	@Test
	public void noAnswer() throws Exception {
		assertEquals(List.of("OK", "NO solution"), play("2 1 0\n1 2\n", "no"));
		assertEquals(List.of("WA", "Solutions exists, but was not found by participant"), play(SMALL, "NO"));
		// NO counts only as the first token; after a number it is a presentation error.
		assertEquals(List.of("PE", "NO not in first line"), play(CHOICE, "0 NO"));
	}

	@Test
	public void participantMistakes() throws Exception {
		assertEquals(List.of("PE", "Integer expected, <x> found"), play(SMALL, "x"));
		assertEquals(List.of("WA", "# of blocked synapses out of range: 2\\notin [0..1]"), play(SMALL, "2 1 2"));
		assertEquals(List.of("PE", "For input string: \"x\""), play(SMALL, "1 x"));
		assertEquals(List.of("WA", "# of synapse out of range: 4 \\notin [1..3]"), play(SMALL, "1 4"));
		assertEquals(List.of("WA", "repeated synapse #: 1"), play("3 3 2\n1 2\n1 3\n2 3\n", "2 1 1"));
		assertEquals(List.of("WA", "I can win"), play(SMALL, "1 1"));
	}

	@Test
	public void edgeIntoLowerUndecidedVertexFails() throws Exception {
		List<String> verdict = play("3 2 0\n1 2\n2 1\n", "");
		assertEquals("FAIL", verdict.get(0));
		assertTrue(verdict.get(1).startsWith("Something went wrong"));
	}

	@Test
	public void defaultFiles() throws Exception {
		File in = new File("lycanthropy.in"), out = new File("lycanthropy.out");
		try {
			// No arguments are passed here, so main falls back to lycanthropy.in and
			// lycanthropy.out in the working directory.
			assertEquals(List.of("OK", "ok after 2 steps"), play(SMALL, "1 2\n1 3\n", in.getPath(), out.getPath()));
			in.delete();
			// With the input deleted, main reports FAIL and the message starts with the missing
			// file's name.
			Interact.main(new String[0]);
			List<String> verdict = Files.readAllLines(out.toPath());
			assertEquals("FAIL", verdict.get(0));
			assertTrue(verdict.get(1).startsWith("lycanthropy.in"));
		} finally {
			in.delete();
			out.delete();
		}
		assertFalse(in.exists() || out.exists());
	}
}
