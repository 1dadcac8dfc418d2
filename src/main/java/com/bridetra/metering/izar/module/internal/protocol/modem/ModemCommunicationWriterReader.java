package com.bridetra.metering.izar.module.internal.protocol.modem;

import com.bridetra.metering.izar.module.common.api.v1r0.communication.ConfigurationCommunicationSettings;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.EnumConnectionServiceStatus;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.EnumStopOnSignalMode;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.ICommunicationWriterReader;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IModemPhysicalWriterReader;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IPhysicalWriterReader;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.StringUtils;

/**
 * Communication writer/reader which drives a dial-up modem with AT commands.
 */
public class ModemCommunicationWriterReader implements ICommunicationWriterReader
{
	private static final Logger		logger					= LoggerFactory.getLogger(ModemCommunicationWriterReader.class);

	private IModemPhysicalWriterReader	modemPhysicalWriterReader;
	private ConfigurationCommunicationSettings		communicationSettings;
	private String						manufacturer;
	private String						model;
	private String						revision;
	private String						phoneNumber;
	private volatile boolean			stopRequested;

	@Override
	public byte[] read() throws IOException
	{
		if (modemPhysicalWriterReader != null)
		{
			// A missing carrier is only logged. The data is still read.
			if (!modemPhysicalWriterReader.isDcd())
			{
				logger.info("error: DCD line not set - disconnected");
			}
			return modemPhysicalWriterReader.read();
		}

		// With no physical layer set, this returns an empty array and never null.
		return new byte[0];
	}

	@Override
	public int read(byte[] b, int off, int len) throws IOException
	{
		// -1 is returned when no physical layer is set.
		int result = -1;

		if (modemPhysicalWriterReader != null)
		{
			result = modemPhysicalWriterReader.read(b, off, len);
		}

		return result;
	}

	/**
	 * this method builds a command ready to write to the physical layer by appending the configured command end
	 * (default "\r\n").
	 * 
	 * @param command
	 *            as a string
	 * @return data as hex string, the command encoded as ASCII followed by the command end
	 */
	private HexString buildCommand(final String command)
	{
		// Characters outside ASCII are encoded as '?'.
		HexString data = new HexString(command.getBytes(StandardCharsets.US_ASCII));
		String modemCmdEnd = "\r\n";
		if ((communicationSettings != null) && (communicationSettings.getModemCmdEnd() != null)
				&& (communicationSettings.getModemCmdEnd().length() > 0))
		{
			modemCmdEnd = communicationSettings.getModemCmdEnd();
		}
		data.append(new HexString(modemCmdEnd));
		return data;
	}

	/**
	 * this method sends a ASCII command and receives the answer
	 * 
	 * @param command
	 *            the ASCII command. If "null" or empty, the result is empty and the method returns without further
	 *            action
	 * @return ASCII answer
	 * @throws IOException
	 *             if reading the answer fails
	 */
	private String sendCommand(final String command) throws IOException
	{
		if ((command == null) || (command.length() <= 0))
		{
			return "";
		}
		HexString answer = new HexString(new byte[0]);
		if (modemPhysicalWriterReader != null)
		{
			// Stale bytes are dropped first, so the answer holds only the reply to this command.
			modemPhysicalWriterReader.emptyBuffer();
			HexString cmd = buildCommand(command);
			modemPhysicalWriterReader.write(cmd);
			// noinspection MagicNumber
			long timeout = System.currentTimeMillis() + 3000L;
			// Runs at least once and collects chunks until a read returns nothing or 3 s have
			// passed.
			do
			{
				byte[] b = modemPhysicalWriterReader.read();
				if ((b == null) || (b.length <= 0))
				{
					break;
				}
				answer.append(new HexString(b));
			}
			while (timeout >= System.currentTimeMillis());
		}

		String answerString = answer.getASCIIString(false);
		if (answer.getByteCount() > 0)
		{
			logger.debug(answerString);
		}
		return answerString;
	}

	/**
	 * this method searches for the first '"' and the next '"' and extracts the string in between. If it cannot be
	 * found the return value is "".
	 * 
	 * @param s
	 *            the text to search
	 * @return the text between the first pair of quotes or ""
	 */

	private static String extractQuoted(final String s)
	{
		if (StringUtils.isBlank(s))
		{
			return "";
		}
		// For `+CGMI: "ab" "cd"` the result is "ab". A single quote alone gives "".
		int start = s.indexOf('"');
		if (start < 0)
		{
			return "";
		}
		start++;
		int stop = s.indexOf('"', start);
		if (stop < 0)
		{
			return "";
		}
		return s.substring(start, stop);
	}

	/**
	 * this method performs a dial of a given phone number
	 * 
	 * @param number
	 *            the phone number, appended to the dial command
	 * @return true: dialing successful, false: dialing not successful
	 * @throws IOException
	 *             if reading the modem answer fails
	 */
	private boolean dial(final String number) throws IOException
	{
		if (modemPhysicalWriterReader == null)
		{
			return false;
		}

		String dialCommand = "ATX3DT";
		if ((communicationSettings != null) && (communicationSettings.getCallCmd() != null)
				&& (communicationSettings.getCallCmd().length() > 0))
		{
			dialCommand = communicationSettings.getCallCmd();
		}
		dialCommand += number;

		EnumStopOnSignalMode stopOnDcd = modemPhysicalWriterReader.getStopReadingOnDcd();
		EnumStopOnSignalMode stopOnRi = modemPhysicalWriterReader.getStopReadingOnRi();

		boolean result = false;
		HexString cmd = buildCommand(dialCommand);
		emptyBuffer();
		modemPhysicalWriterReader.write(cmd);

		// noinspection MagicNumber
		long timeout = System.currentTimeMillis() + 60000L;
		// Reads should return as soon as carrier or ring appears, so both signals are watched
		// while dialing. The caller's modes saved above are put back after the loop.
		modemPhysicalWriterReader.setStopReadingOnDcd(EnumStopOnSignalMode.STOP_ON_SET);
		modemPhysicalWriterReader.setStopReadingOnRi(EnumStopOnSignalMode.STOP_ON_SET);
		boolean hasStarted = false;
		// Second deadline from the configured call timeout. The loop ends at whichever of the two
		// deadlines passes first, or when a stop is requested.
		long time = System.currentTimeMillis() + communicationSettings.getTimeoutCall();
		String str = "";
		while (!stopRequested)
		{

			byte[] b = modemPhysicalWriterReader.read();
			if ((b != null) && (b.length > 0))
			{
				for (byte c : b)
				{
					// CR or LF ends a line, compared in lower case. The line buffer is kept
					// across chunk reads.
					if ((c == '\r') || (c == '\n'))
					{
						if (str.startsWith("connect"))
						{
							if (!hasStarted)
							{
								result = true;
								hasStarted = true;
								// After the first "connect" the loop reads only about 100 ms
								// longer, to drain the rest of the reply.
								timeout = System.currentTimeMillis() + 100;
								if (!modemPhysicalWriterReader.isDcd())
								{
									logger.error("Dcd line set");
								}
								else
								{
									// Carrier is up, so DCD stays set from now on and must no
									// longer cut reads short.
									modemPhysicalWriterReader.setStopReadingOnDcd(EnumStopOnSignalMode.IGNORE);
								}
							}
						}
						else if (!str.startsWith("ok") && (!hasStarted) && (str.startsWith("no dialtone")
								|| str.startsWith("busy") || str.startsWith("no carrier") || str.startsWith("error")
								|| str.startsWith("no answer")))
						{
							if (modemPhysicalWriterReader.isDcd())
							{
								logger.error("Dcd line set");
							}
							hasStarted = true;
							timeout = System.currentTimeMillis() + 100;
						}
						str = "";
					}
					else
					{
						str = str + Character.toLowerCase((char) c);
					}
				}
			}
			else
			{
				// When nothing is read, a raised DCD without any "connect" text still counts as a
				// successful dial.
				if (modemPhysicalWriterReader.isDcd() && !hasStarted)
				{
					logger.debug("Dcd line set");
					hasStarted = true;
					result = true;
					timeout = System.currentTimeMillis() + 100;
					modemPhysicalWriterReader.setStopReadingOnDcd(EnumStopOnSignalMode.IGNORE);
				}
				if (modemPhysicalWriterReader.isRi())
				{
					logger.debug("start ringing");
					// Ringing is seen once. After that, RI is ignored so later reads are not cut
					// short again.
					modemPhysicalWriterReader.setStopReadingOnRi(EnumStopOnSignalMode.IGNORE);
				}
			}
			if ((timeout < System.currentTimeMillis()) || (time < System.currentTimeMillis()))
			{
				break;
			}
		}

		// Restored on success, failure and stop alike.
		modemPhysicalWriterReader.setStopReadingOnDcd(stopOnDcd);
		modemPhysicalWriterReader.setStopReadingOnRi(stopOnRi);
		return result;
	}

	@Override
	public void close() throws IOException
	{
		if (modemPhysicalWriterReader != null)
		{
			modemPhysicalWriterReader.close();
		}
	}

	@Override
	public void closeQuietly()
	{
		try
		{
			close();
		}
		catch (IOException e)
		{
			logger.info("Cannot close the connection", e);
		}
	}

	@Override
	public void emptyBuffer()
	{
		try
		{
			// Reads once and discards the bytes. A read failure is only logged.
			read();
		}
		catch (IOException e)
		{
			logger.error("Fail to empty buffer", e);
		}
	}

	@Override
	public ConfigurationCommunicationSettings getCommunicationSettings()
	{
		return communicationSettings;
	}

	@Override
	public IPhysicalWriterReader getPhysicalWriterReader()
	{
		return modemPhysicalWriterReader;
	}

	@Override
	public EnumConnectionServiceStatus getStatus()
	{
		if (modemPhysicalWriterReader != null)
		{
			return modemPhysicalWriterReader.getStatus();
		}

		// With no physical layer set, the connection counts as not reserved.
		return EnumConnectionServiceStatus.NOT_RESERVED;
	}

	/**
	 * the open method.
	 * 
	 * @return true: success, false: fail
	 * @see com.bridetra.metering.izar.module.common.api.v1r0.communication.IWriterReader#open()
	 */
	@Override
	public boolean open()
	{
		// Cleared here, so a stopOpen from an earlier run does not cancel this one.
		stopRequested = false;

		// Open the physical layer
		if (modemPhysicalWriterReader.getStatus() != EnumConnectionServiceStatus.RESERVED)
		{
			// Open the dial up communication (physical layer)
			modemPhysicalWriterReader.open();
		}
		// open() reports nothing itself, so the status is checked again afterwards.
		if (modemPhysicalWriterReader.getStatus() != EnumConnectionServiceStatus.RESERVED)
		{
			return false;
		}

		// init modem
		try
		{
			String modemInit = "ATH0";
			if ((communicationSettings != null) && (communicationSettings.getModemInit() != null)
					&& (communicationSettings.getModemInit().length() > 0))
			{
				modemInit = communicationSettings.getModemInit();
			}

			sendCommand(modemInit);
		}
		catch (IOException e)
		{
			logger.error("Fail to send manu-spec initialize modem cmd", e);
		}

		// request modem info
		try
		{
			manufacturer = extractQuoted(sendCommand("AT+CGMI"));
			model = extractQuoted(sendCommand("AT+CGMM"));
			revision = extractQuoted(sendCommand("AT+CGMR"));

			// The two answers are combined as "first (second)". An answer without quotes gives an
			// empty part, e.g. " ()".
			manufacturer = manufacturer + " (" + extractQuoted(sendCommand("AT+GMI")) + ")";
			model = model + " (" + extractQuoted(sendCommand("AT+GMM")) + ")";
			revision = revision + " (" + extractQuoted(sendCommand("AT+GMR")) + ")";

			// signal quality is requested, the answer is not evaluated
			extractQuoted(sendCommand("AT+CSQ"));
		}
		catch (IOException e)
		{
			logger.error("Fail to request modem information", e);
		}

		// send pin
		try
		{
			if (communicationSettings != null)
			{
				String modemPin = communicationSettings.getModemPin();
				if ((modemPin != null) && (modemPin.length() > 0))
				{
					sendCommand("AT+CPIN=\"" + modemPin + "\"");
				}
			}
		}
		catch (IOException e)
		{
			logger.error("Fail to send modem pin", e);
		}

		// open connection
		phoneNumber = communicationSettings.getModemPhoneNumber();
		if ((phoneNumber != null) && (phoneNumber.length() > 0))
		{
			// noinspection MagicNumberSmall
			int cnt = 3;
			boolean dialInSuccessfully = false;

			// up to four dial attempts, unless a stop is requested
			while ((cnt-- >= 0) && (!stopRequested))
			{
				try
				{
					// An IOException counts as a failed attempt. The flag keeps its previous false
					// value.
					dialInSuccessfully = dial(phoneNumber);
				}
				catch (IOException e)
				{
					logger.error("Fail to call", e);
				}
				if (dialInSuccessfully)
				{
					break;
				}
			}
			// False if a stop was requested before any attempt succeeded.
			return dialInSuccessfully;
		}

		logger.error("phone number missing");
		return false;
	}

	@Override
	public int readOne() throws IOException
	{
		int result = -1;
		if (modemPhysicalWriterReader != null)
		{
			result = modemPhysicalWriterReader.readOne();
		}
		return result;
	}

	@Override
	public void setCommunicationSettings(ConfigurationCommunicationSettings params)
	{
		this.communicationSettings = params;
		if (modemPhysicalWriterReader != null)
		{
			// Kept in step with the physical layer, which uses the same settings.
			modemPhysicalWriterReader.setCommunicationSettings(params);
		}
	}

	@Override
	public void setPhysicalWriterReader(IPhysicalWriterReader physicalWriterReader)
	{
		// Accepts null. Any other writer/reader that is not a modem one fails the cast.
		modemPhysicalWriterReader = (IModemPhysicalWriterReader) physicalWriterReader;
	}

	@Override
	public void shutDown()
	{
		// When we close the connection (physical layer), we have to hang up the modem
		if (modemPhysicalWriterReader != null)
		{
			try
			{
				String hangUpCmd = "ATH0";
				if ((communicationSettings != null) && (communicationSettings.getHangUpCmd() != null)
						&& (communicationSettings.getHangUpCmd().length() > 0))
				{
					hangUpCmd = communicationSettings.getHangUpCmd();
				}

				sendCommand(hangUpCmd);
			}
			catch (IOException e)
			{
				logger.error("Fail to send the hang up command", e);
			}

			// set dtr for 200 ms to false
			modemPhysicalWriterReader.setDtr(false);
			// noinspection MagicNumberSmall
			try
			{
				Thread.sleep(200);
			}
			catch (InterruptedException e)
			{
				logger.error("Sleep between reset and set of dtr interrupted", e);
				// Restores the interrupt flag for the caller. DTR is still set back to true below.
				Thread.currentThread().interrupt();
			}
			modemPhysicalWriterReader.setDtr(true);

			try
			{
				// get extended error report
				sendCommand("AT+CEER");
			}
			catch (IOException e)
			{
				logger.error("Fail to request extended error report", e);
			}

			// Shut down last, because the hang-up and the error report above need the physical
			// layer open.
			modemPhysicalWriterReader.shutDown();
		}
	}

	@Override
	public void stopOpen()
	{
		// Checked only between dial attempts and between reads. A read that is already blocking is
		// not interrupted.
		stopRequested = true;
	}

	@Override
	public void write(HexString data)
	{
		if (modemPhysicalWriterReader != null)
		{
			// A missing carrier is only logged. The data is still written.
			if (!modemPhysicalWriterReader.isDcd())
			{
				logger.info("error: DCD line not set - disconnected");
			}
			modemPhysicalWriterReader.write(data);
		}
	}
}
