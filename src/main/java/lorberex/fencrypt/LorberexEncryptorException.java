/*
 * Checked exception the encryptor throws for characters or values outside its 95-symbol mapping.
 */
package lorberex.fencrypt;

public class LorberexEncryptorException extends Exception {

	/**
	 * Supplies a fixed generic message when no detail is given.
	 */
	public LorberexEncryptorException ()
	{
		super ( "Generic LorberexEncryptor Error" );
    }

	public LorberexEncryptorException ( String s ) {
		super ( s );
	}



}
