/*
 * Converts a spreadsheet date pattern into a Java SimpleDateFormat. An inner handler, called by
 * FormatParser for each token, maps it to Java letters and records hour, minute, 12-hour and
 * fractional-second state. The constructor then fixes the hour letters, widens a lone y and builds
 * the formatter.
 */
package unnamed;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.regex.Matcher;

import org.apache.poi.ss.format.CellFormatType;

public class DateCellFormat extends BaseFormatter {
	public class DateTokenHandler implements FormatParser.TokenHandler {
		public int hourLength;
		public int hourStart = -1;

		public int minuteStart = -1;
		public int minuteLength;

		public DateTokenHandler() {
		}

		@Override
		public String formatToken(Matcher token, String matchedToken, CellFormatType type, StringBuffer description) {
			// Offset where this token's text will start in description, so later tokens can
			// rewrite it in place.
			int position = description.length();
			switch (matchedToken.charAt(0)) {
				case 'H':
				case 'h':
					minuteStart = -1;
					hourStart = position;
					hourLength = matchedToken.length();
					return matchedToken.toLowerCase(Locale.ROOT);

				case 'Y':
				case 'y':
					minuteStart = -1;
					if (matchedToken.length() == 3)
						matchedToken = "yyyy";
					return matchedToken.toLowerCase(Locale.ROOT);

				case 'M':
				case 'm':

					// M means minutes after an hour and months otherwise: mm/dd gives MM/dd, while
					// h:mm stays h:mm.
					minuteStart = position;
					minuteLength = matchedToken.length();
					if (hourStart >= 0)
						return matchedToken.toLowerCase(Locale.ROOT);
					return matchedToken.toUpperCase(Locale.ROOT);

				case 'S':
				case 's':

					// A minute token followed by seconds is minutes, not months
					if (minuteStart >= 0) {
						// For example, mm:ss is first emitted as MM:ss and ends as mm:ss.
						for (int i = 0; i < minuteLength; i++) {
							description.setCharAt(minuteStart + i, 'm');
						}
						minuteStart = -1;
					}
					return matchedToken.toLowerCase(Locale.ROOT);

				case 'D':
				case 'd':
					minuteStart = -1;
					// Three or more d's name the weekday: ddd becomes EEE.
					if (matchedToken.length() > 2)
						return matchedToken.toLowerCase(Locale.ROOT).replace('d', 'E');
					return matchedToken.toLowerCase(Locale.ROOT);

				case 'A':
				case 'a':
				case 'P':
				case 'p':
					// AM/PM or A/P become Java's a marker and switch to 12-hour output; a lone a
					// or p gives null.
					if (matchedToken.length() > 1) {
						minuteStart = -1;
						uses12HourClock = true;
						// The marker is upper case when the second letter is m or the first letter
						// is upper case.
						hasMeridian = Character.toLowerCase(matchedToken.charAt(1)) == 'm';
						boolean upper = hasMeridian;
						if (!upper) {
							upper = Character.isUpperCase(matchedToken.charAt(0));
						}
						DateCellFormat.this.uppercaseMeridian = upper;
						matchedToken = "a";
					} else {
						matchedToken = null;
					}
					return matchedToken;

				case '0':
					minuteStart = -1;
					int length = matchedToken.length();
					DateCellFormat dateCellFormat = DateCellFormat.this;
					// A 000 token gives %05.3f and returns SSS.
					StringBuilder stringbuilder = new StringBuilder().append("%0").append(length + 2);
					dateCellFormat.numberFormat = stringbuilder.append(".").append(length).append("f").toString();
					return matchedToken.replace('0', 'S');

				default:
					return null;
			}
		}

		/**
		 * Runs after parsing because an AM/PM token may follow the hour; without one, h:mm becomes
		 * H:mm.
		 */
		public void applyHourMarkers(StringBuffer description) {
			if (hourStart >= 0 && !uses12HourClock) {
				int i = 0;
				for (;;) {
					if (i < hourLength) {
						description.setCharAt(hourStart + i, 'H');
						if (i >= hourLength)
							break;
						i++;
						continue;
					}
					break;
				}
			}
		}
	}
	public final Calendar calendar;
	public boolean uppercaseMeridian;
	public boolean hasMeridian;
	public final DateFormat dateFormat;
	public boolean uses12HourClock;

	public String numberFormat;

	public DateCellFormat(String pattern) {
		this(DateUtils2.getLocale(), pattern);
	}

	public DateCellFormat(Locale locale, String pattern) {
		super(pattern);
		calendar = DateUtils2.createCalendar(1904, 0, 1);
		DateTokenHandler handler = new DateTokenHandler();
		StringBuffer buffer = FormatParser.parseFormat(pattern, CellFormatType.DATE, handler);
		handler.applyHourMarkers(buffer);
		// Matches only a y with no y beside it, so y becomes yy and yyyy stays as it is.
		String javaPattern = buffer.toString().replaceAll("((y)(?!y))(?<!yy)", "yy");
		this.dateFormat = new SimpleDateFormat(javaPattern, locale);
		this.dateFormat.setTimeZone(DateUtils2.getTimeZone());
	}
}
