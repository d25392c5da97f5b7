package lorberex.fencrypt;

/**

Encryptor for turning strings into relatively unreadable gibberish:

- Characters are mapped into integers 0-94
	 where characters are ordered: 0-9, A-Z, a-z ( 0-61 )
	 plus these remaining characters ( 62-94 ): 
		SPACE !"#$%&'()*+,-./ :;<=>?@ [\]^_` {|}~

- A character with a mapped value of 62 or more is written as ESCAPE_CHAR
	 followed by the encryption of its value minus 62

- Encryption is done using ( value + ( position + 1 ) * key ) % 62,
	 where position counts the characters already written ( escapes included )
	 and key is the given key, a random one, or ENC_KEY if out of range

- Three characters are appended: the key, and the checksum plus the key split into two base 62 digits,
	 each encrypted with ( digit + ( index + 1 ) * ENC_KEY ) % 62
	 The checksum is the sum of each written character times its position, modulo CHECKSUMBASE

*/

public class LorberexEncryptor {

	private static final int MODBASE = 256;

	//Modulus for the checksum
	private static final int CHECKSUMBASE = 3617;

	// Encoding Key 
	private static final int ENC_KEY = 13;
	private static final int XOR_KEY = 171;
	private static final int SCALE_KEY = 271;
	private static final int SHORTMODBASE = 62;
	private static final int SHORT_TAIL_LEN = 3;

	private static final String ESCAPE_CHAR = "-";


	private LorberexEncryptor (){}


	// Mapper functions from int integers to byte characters
	private static final char mapToChar ( int value ) throws LorberexEncryptorException {
		char returned = 0;

		if ( value >= 0 && value < 10 ) {

			returned = (char) ( value + 48 );

		}
		else {
		if ( value >= 10 && value < 36 ) {
	       
			returned = (char) ( value + 65 - 10 );

		}
		else {
		if ( value >= 36 && value < SHORTMODBASE ) {
			
			returned = (char) ( value + 97 - 36 );

		}
		else {
			int leftovers = value - SHORTMODBASE;
			if ( leftovers > 33 || leftovers < 0 ) {
				throw new LorberexEncryptorException ("Illegal number: " + value + " cannot be mapped to a character");
			}
		
		//characters are ordered: 0-9, A-Z, a-z plus these remaining characters: "SPACE !\"#$%&'()*+,-./ :;<=>?@ [\\]^_` {|}~"

			if ( leftovers >= 0 && leftovers <= 15 ) {
				returned = (char) ( leftovers + 32 );
			}
			else {
			if ( leftovers >= 16 && leftovers <= 22 ) {
				returned = (char) ( leftovers + 58 - 16 );
			}
			else {
			if ( leftovers >= 23 && leftovers <= 28 ) {
				returned = (char) ( leftovers + 91 - 23 );
			}
			else {
				returned = (char) ( leftovers + 123 - 29 );
			}
			}
			}
		}
		}
		}
	
	return returned;
	}

	// Mapper functions from byte characters to int integers
	private static final int unmapChar ( char c ) throws LorberexEncryptorException {
		int returned = 0;

		if ( c >= '0' && c <= '9' ) {

				returned = c - 48;

		}
		else {
		if ( c >= 'A' && c <= 'Z' ) {
				returned = c - 65 + 10; 
		}
		else {
		if ( c >= 'a' && c <= 'z' ) {
				returned = c - 97 + 36;
			}
		else {
		if ( c >= ' ' && c <= '/') {
				returned = c - 32 + SHORTMODBASE; 
			}
		else {
		if ( c >= ':' && c <= '@' ) {
				returned = c - 58 + 16 + SHORTMODBASE;
			}
		else {
		if ( c >= '[' && c <= '`' ) {
				returned = c - 91 + 23 + SHORTMODBASE;
			}
		else {
		if ( c >= '{' && c <= '~' ) {
				returned = c - 123 + 29 + SHORTMODBASE;
			}
		else {
				throw new LorberexEncryptorException ("Illegal character: " + c + " cannot be mapped to an integer");
			}
		}
		}
		}
		}
		}
		}
	return (returned);
	}

	public static final String encryptString ( String un ) throws LorberexEncryptorException {
	
	return encryptString ( un, 0 );

	}

	public static final String encryptString ( String un
		, int shortKey ) throws LorberexEncryptorException {

		int checksum = 0;
		int c = 0;
		int cTmp = 0;
		String encrypted = "";
		int[] shortdata = new int[SHORT_TAIL_LEN];
		int shortpos = 0;
		

		if ( shortKey == 0 ) {
			shortKey = (int) Math.round( Math.random() * ( SHORTMODBASE - 1 ) );
		}
		
		if ( shortKey > ( SHORTMODBASE - 1 )
			|| shortKey < 1 ) {
		
				shortKey = ENC_KEY;

		}

		for ( int i = 0; i < un.length(); i++ ) {

			c = unmapChar( un.charAt( i ) );
			
			if ( c >= SHORTMODBASE ) {
				encrypted = encrypted + ESCAPE_CHAR;
				checksum = ( checksum + ( encrypted.charAt( shortpos ) * ( shortpos + 1 ) ) )  % CHECKSUMBASE;
				shortpos++;

				c = c - SHORTMODBASE;

			}
			
			cTmp = ( c + ( ( shortpos + 1 ) * shortKey )  ) % SHORTMODBASE;
			encrypted = encrypted + String.valueOf ( mapToChar ( cTmp ) );

			checksum = ( checksum
						 + ( encrypted.charAt( shortpos ) * ( shortpos + 1 ) ) ) 
					   % CHECKSUMBASE;

			shortpos++;
			
		}

		//Tail: the key, then checksum plus key as two base 62 digits
		shortdata[0] = shortKey;
	   	shortdata[1] = ( checksum + shortKey ) % SHORTMODBASE;
		shortdata[2] =  ( checksum + shortKey ) / SHORTMODBASE;

		for ( int k = 0; k < SHORT_TAIL_LEN; k++ ) {

			cTmp = ( shortdata[k] + ( ( k + 1 ) * ENC_KEY ) ) % SHORTMODBASE;
			
			encrypted = encrypted + String.valueOf ( mapToChar ( cTmp ) );

		}

		return encrypted;

	}

	public static void main ( String args [ ] ) {

		if ( args.length != 1 ) {
			System.out.println ("Usage:\tjava lorberex.fencrypt.LorberexEncryptor (string)" );
			return;
		}
		
		System.out.println ("");
		System.out.println ("Original string:" );
		System.out.println ( args[0] );
		System.out.println ("");
		System.out.println ("Encrypted string:" );		
		
		String encrypted = "";
		
		try {
			encrypted = LorberexEncryptor.encryptString ( args[0] );
	 	}
		catch ( LorberexEncryptorException ex ) {
			System.out.println ( ex );
			return;
		}
	
		System.out.println ( encrypted );	

		return;
	}


}
