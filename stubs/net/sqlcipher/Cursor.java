// Stand-in for SQLCipher's Cursor. NO ENCRYPTION: this SQLCipher stand-in hands everything to
// Android's own SQLite; it only lets greenDAO's "encrypted" path and ModelApp run.
package net.sqlcipher;

public interface Cursor extends android.database.Cursor {
}
