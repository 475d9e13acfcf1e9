package net.mitazo.wildlifesanctuaries.xml;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import net.mitazo.wildlifesanctuaries.R;
import net.mitazo.wildlifesanctuaries.data.Sanctuary;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * This class will parse the XML data from the raw sanctuaries resource and
 * pass the data after parsing
 */
public class SanctuaryXmlParser {
	// Class data members
	private InputStream is = null;
	private Context context = null;

	/**
	 * Class constructor
	 */
	public SanctuaryXmlParser(Context context) {
		this.context = context;
	}

	// Additional methods
	private InputStream getInputStream() {
		return this.is;
	}

	/**
	 * Method to open the sanctuaries data from our raw folder
	 */
	protected void getData() {
		// Get access to localized resource raw data file
		this.is = this.context.getResources().openRawResource(R.raw.sanctuaries);
	}

	/**
	 * Method to parse XML file and return sanctuary list details
	 * 
	 * @return ArrayList of Sanctuary objects
	 */
	public ArrayList<Sanctuary> parseSanctuaryList() {
		// parse XML full data
		this.getData();
		// Get XML SAX object
		SanctuaryXmlHandler handler = new SanctuaryXmlHandler();
		SAXParserFactory factory = SAXParserFactory.newInstance();
		factory.setNamespaceAware(true);
		try {
			// Set up for parsing
			SAXParser parser = factory.newSAXParser();
			// The stream is set by getData() above; it must run before this, or parse receives
			// null.
			parser.parse(this.getInputStream(), handler);

			// Return list of results
			return handler.getSanctuaryList();
		} catch (Exception e) {
			// Any parse or read failure surfaces as an unchecked exception, and callers get no
			// partial list.
			throw new RuntimeException(e);
		} finally {
			try {
				this.is.close();
			} catch (IOException e) {
			}
		}
	}

	// Internal class to handle XML parsing
	/**
	 * SanctuaryXmlHandler
	 */
	private class SanctuaryXmlHandler extends DefaultHandler {
		// Local variables
		private ArrayList<Sanctuary> sanctuarylist;
		private Sanctuary currentSanctuary;
		private StringBuilder builder;

		// Class constructor
		public SanctuaryXmlHandler() {
		}

		/**
		 * This is null until startDocument has run.
		 */
		public ArrayList<Sanctuary> getSanctuaryList() {
			return this.sanctuarylist;
		}

		@Override
		public void characters(char[] ch, int start, int length)
				throws SAXException {
			super.characters(ch, start, length);
			// SAX may deliver one element's text in several chunks, so they are appended and read
			// at that element's end.
			this.builder.append(ch, start, length);
		}

		@Override
		public void endElement(String uri, String localName, String name)
				throws SAXException {
			super.endElement(uri, localName, name);

			// Fields are stored only once a Sanctuary has started. The builder is then cleared
			// after each end tag, so each field gets only its own trimmed text.
			if (this.currentSanctuary != null) {
				if (localName.equalsIgnoreCase("Id")) {
					this.currentSanctuary.setId(this.builder.toString().trim());
				} else if (localName.equalsIgnoreCase("Year")) {
					this.currentSanctuary
							.setYear(this.builder.toString().trim());
				} else if (localName.equalsIgnoreCase("Name")) {
					this.currentSanctuary
							.setName(this.builder.toString().trim());
				} else if (localName.equalsIgnoreCase("Location")) {
					this.currentSanctuary.setLocation(this.builder.toString()
							.trim());
				} else if (localName.equalsIgnoreCase("Area")) {
					this.currentSanctuary.setArea(this.builder.toString()
							.trim());
				} else if (localName.equalsIgnoreCase("Country")) {
					this.currentSanctuary.setCountry(this.builder.toString()
							.trim());
				} else if (localName.equalsIgnoreCase("Wildlife")) {
					this.currentSanctuary.setWildlife(this.builder.toString()
							.trim());
				} else if (localName.equalsIgnoreCase("Adventure")) {
					this.currentSanctuary.setAdventure(this.builder.toString()
							.trim());
				} else if (localName.equalsIgnoreCase("LatLng")) {
					this.currentSanctuary.setLatLng(this.builder.toString()
							.trim());
				} else if (localName.equalsIgnoreCase("Sanctuary")) {
					// A sanctuary is added only when its closing tag is reached, which keeps
					// document order.
					this.sanctuarylist.add(this.currentSanctuary);
				}

				// Reset builder
					this.builder.setLength(0);
			}
		}

		@Override
		public void startDocument() throws SAXException {
			super.startDocument();
			// A fresh list and builder for each parse keep results from a previous document out.
			this.sanctuarylist = new ArrayList<Sanctuary>();
			this.builder = new StringBuilder();
		}

		@Override
		public void startElement(String uri, String localName, String name,
				Attributes attributes) throws SAXException {
			super.startElement (uri, localName, name, attributes);
			// Clearing here drops any text read before this Sanctuary began.
			if (localName.equalsIgnoreCase("Sanctuary")) {
				this.currentSanctuary = new Sanctuary();
				// Reset 
				this.builder.setLength(0);
			}
		}

	}
}
