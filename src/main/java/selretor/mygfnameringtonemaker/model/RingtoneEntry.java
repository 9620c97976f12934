/*
 * Holds one saved ringtone's file name and its spoken text, with no setters, for VoiceManager.save
 * to store as key and value.
 */
package selretor.mygfnameringtonemaker.model;

/**
 * One saved ringtone: its file name and the text that is spoken.
 */
public class RingtoneEntry {

	private String name;
	private String text;

	public RingtoneEntry(String name, String text) {
		this.name = name;
		this.text = text;
	}

	public String getName() {
		return name;
	}

	public String getText() {
		return text;
	}
}
