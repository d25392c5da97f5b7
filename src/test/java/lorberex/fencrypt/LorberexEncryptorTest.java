/*
 * Tests the encryptor both through its command-line main and through the static encryptString
 * call. The command-line test captures standard output by swapping System.out, then checks the
 * echoed input, the encrypted result and the usage or error messages. The library test compares
 * fixed inputs with expected ciphertexts.
 */
package lorberex.fencrypt;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class LorberexEncryptorTest {

	// Runs main with the given arguments and returns what it printed
	private static String runMain ( String... args ) {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream ();
		System.setOut ( new PrintStream ( printed, true ) );
		try {
			LorberexEncryptor.main ( args );
		}
		finally {
			// Restored in finally so that a throwing main doesn't leave later tests printing into
			// the buffer.
			System.setOut ( out );
		}
		return printed.toString ();
	}

	@Test
	public void commandLine () throws LorberexEncryptorException {
		String text = "Hello, World!";
		String[] lines = runMain ( text ).split ( "\\R" );
		// The third printed line must echo the input unchanged.
		assertEquals ( text, lines[2] );

		String encrypted = lines[lines.length - 1];
		boolean found = false;
		// The key main picks isn't visible to the test, so any key from 1 to 61 that reproduces
		// the output is accepted.
		for ( int k = 1; k < 62; k++ ) {
			found = found || encrypted.equals ( LorberexEncryptor.encryptString ( text, k ) );
		}
		assertTrue ( encrypted, found );

		assertTrue ( runMain ().startsWith ( "Usage:\tjava lorberex.fencrypt.LorberexEncryptor " ) );
		assertTrue ( runMain ( "a", "b" ).startsWith ( "Usage:" ) );
		assertTrue ( runMain ( "caf\u00e9" ).contains ( "Illegal character: \u00e9" ) );
	}

	@Test
	public void libraryCall () throws LorberexEncryptorException {
		// Worked by hand from the class comment
		assertEquals ( "Ms-LIXp", LorberexEncryptor.encryptString ( "Hi!", 5 ) );
		assertEquals ( "A-P-X-dES9", LorberexEncryptor.encryptString ( "9@`~", 1 ) );

		String builtIn = LorberexEncryptor.encryptString ( "Hi!", 13 );
		// Out-of-range keys 62 and -1 are expected to encrypt exactly like key 13.
		assertEquals ( builtIn, LorberexEncryptor.encryptString ( "Hi!", 62 ) );
		assertEquals ( builtIn, LorberexEncryptor.encryptString ( "Hi!", -1 ) );
	}

	@Test ( expected = LorberexEncryptorException.class )
	public void unmappableCharacterThrows () throws LorberexEncryptorException {
		// A tab has no mapping, so encryption must throw rather than skip it.
		LorberexEncryptor.encryptString ( "\t", 5 );
	}

}
