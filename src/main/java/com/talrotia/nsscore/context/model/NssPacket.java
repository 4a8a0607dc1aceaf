package com.talrotia.nsscore.context.model;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * One message of the streaming server, as it comes in a websocket text frame:
 * <pre>
 *   reqId,qid,seqNo[,key]      the head: request id (RequestId), query id, sequence number
 *   1,34,38                    a CSV table: a header row of field ids ("1" = code) ...
 *   00700,380.2,18000000       ... and one row per code
 * </pre>
 * seqNo -1 marks a live update; any other value answers a request (a snapshot). Cells holding
 * commas or quotes are quoted, with quotes doubled, as in CSV.
 */
public class NssPacket {

	public int _reqId;
	public String _qid;
	public int _seqNo;
	public String _key;
	public LinkedList<String[]> _parsedBody = new LinkedList<>();

	/**
	 * Returns null for a frame without a head.
	 */
	public static NssPacket parse(String frame) {
		String[] lines = frame.split("\n");
		String[] head = splitCsv(lines[0]);
		if (head.length < 3) {
			return null;
		}
		NssPacket packet = new NssPacket();
		try {
			packet._reqId = Integer.parseInt(head[0].trim());
			packet._qid = head[1];
			packet._seqNo = Integer.parseInt(head[2].trim());
		} catch (NumberFormatException e) {
			return null;
		}
		packet._key = head.length > 3 ? head[3] : "";
		for (int i = 1; i < lines.length; i++) {
			if (!lines[i].isEmpty()) {
				packet._parsedBody.add(splitCsv(lines[i]));
			}
		}
		return packet;
	}

	/**
	 * Splits one CSV line; "a,\"b,c\",\"d\"\"e\"" gives [a, b,c, d"e].
	 */
	public static String[] splitCsv(String line) {
		List<String> cells = new ArrayList<>();
		StringBuilder cell = new StringBuilder();
		boolean quoted = false;
		for (int i = 0; i < line.length(); i++) {
			char c = line.charAt(i);
			if (quoted) {
				if (c == '"' && i + 1 < line.length() && line.charAt(i + 1) == '"') {
					cell.append('"');
					i++;
				} else if (c == '"') {
					quoted = false;
				} else {
					cell.append(c);
				}
			} else if (c == '"') {
				quoted = true;
			} else if (c == ',') {
				cells.add(cell.toString());
				cell.setLength(0);
			} else {
				cell.append(c);
			}
		}
		cells.add(cell.toString());
		return cells.toArray(new String[0]);
	}

	public int getReqId() {
		return _reqId;
	}

	public String getQid() {
		return _qid;
	}

	public int getSeqNo() {
		return _seqNo;
	}

	public String getKey() {
		return _key;
	}

	public Object getParsedBody() {
		return _parsedBody;
	}
}
