/*
 * Holds one evidence entry: type code, content, status, and the recordId that EvidenceCollector
 * matches on.
 */
package cn.veltanix.sign.android.api.sign.evidence;

import cn.veltanix.sign.android.persist.annotation.Persisted;

public class EvidenceRecord {

	@Persisted
	public int evidenceCode;
	@Persisted
	public String content;
	@Persisted
	public int status;

	public int recordId;

	public EvidenceRecord() {
	}
}
