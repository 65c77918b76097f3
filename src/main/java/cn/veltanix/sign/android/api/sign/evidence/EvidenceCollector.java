/*
 * Keeps a list of evidence records keyed by record id, each tagged with a numeric type code.
 * addRecord inserts a record or updates the one with the same id while holding a lock on this
 * object, and applyType sets the code and status.
 */
package cn.veltanix.sign.android.api.sign.evidence;

import cn.veltanix.sign.android.persist.annotation.Persisted;
import cn.veltanix.sign.android.api.domain.EvidenceType;

import java.util.ArrayList;

public class EvidenceCollector {

	@Persisted
	public ArrayList<EvidenceRecord> records = new ArrayList<EvidenceRecord>();
	@Persisted
	public ArrayList<Object> extras = new ArrayList<Object>();

	@Persisted
	public String text = "";
	@Persisted
	public String label = "";

	public EvidenceCollector() {
	}

	/**
	 * Maps the type to a code (photo 1, audio 2, video 3, handwrite 4, message 5, other 100,
	 * anything else 1) and always sets status to 1; it modifies and returns the same object.
	 */
	private static EvidenceRecord applyType(EvidenceRecord evidence, EvidenceType type) {
		switch (type) {
			case TYPE_PHOTO: {
				evidence.evidenceCode = 1;
				evidence.status = 1;
				break;
			}
			case TYPE_AUDIO: {
				evidence.evidenceCode = 2;
				evidence.status = 1;
				break;
			}
			case TYPE_VIDEO: {
				evidence.evidenceCode = 3;
				evidence.status = 1;
				break;
			}
			case TYPE_HANDWRITE: {
				evidence.evidenceCode = 4;
				evidence.status = 1;
				break;
			}
			case TYPE_MESSAGE: {
				evidence.evidenceCode = 5;
				evidence.status = 1;
				break;
			}
			case TYPE_OTHER: {
				evidence.evidenceCode = 100;
				evidence.status = 1;
				break;
			}
			default: {
				evidence.evidenceCode = 1;
				evidence.status = 1;
				break;
			}
		}
		return evidence;
	}

	public void addRecord(int id, String content, EvidenceType evidenceType) {
		// Adds from several threads are serialized on this object. Null content is ignored, and
		// evidenceType must be non-null because switching on a null enum throws.
		synchronized (this) {
			if (records == null) {
				records = new ArrayList<EvidenceRecord>();
			}
			if (content != null) {
				if (records.size() == 0) {
					EvidenceRecord evidence = new EvidenceRecord();
					evidence.recordId = id;
					evidence.content = content;
					evidence = applyType(evidence, evidenceType);
					records.add(evidence);
				} else {
					EvidenceRecord evidence = null;
					for (EvidenceRecord r : records) {
						// The first record with a matching id is updated in place, so adding id 7
						// twice leaves a single record holding the second content.
						if (r.recordId == id) {
							evidence = r;
							break;
						}
					}
					if (evidence == null) {
						evidence = new EvidenceRecord();
						evidence.recordId = id;
						evidence.content = content;
						evidence = applyType(evidence, evidenceType);
						records.add(evidence);
					} else {
						evidence.recordId = id;
						evidence.content = content;
						evidence = applyType(evidence, evidenceType);
					}
				}
			}
		}
	}


}
