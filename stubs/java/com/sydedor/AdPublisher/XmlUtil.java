// Stands in for XmlUtil of the AdPublisher ad SDK (served by no registry): parses server
// responses with the platform's XML parser.
package com.sydedor.AdPublisher;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class XmlUtil {
	/** Null when the text is null or not well-formed XML. */
	public static Document parse(String xml) {
		try {
			return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
		} catch (Exception e) {
			return null;
		}
	}

	/** Text of the first node; null when the list is empty. */
	public static String getText(NodeList nodes) {
		if (nodes.getLength() == 0) {
			return null;
		}
		return nodes.item(0).getTextContent();
	}
}
