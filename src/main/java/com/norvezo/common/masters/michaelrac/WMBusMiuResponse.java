/*
 * Collects the responses received from one MIU and drops repeats. A response without a
 * "ResponseForBlockIds" entry counts as a T1 response: the first is stored and each later one
 * replaces it. A response with that entry is stored only when its block-id list differs from every
 * stored one. Callers read the result through getResponseT1 and the two getters.
 */
package com.norvezo.common.masters.michaelrac;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.norvezo.common.masters.itronwmbusdriver.CommandResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WMBusMiuResponse {

	private final String RESPONSE_FOR_BLOCK_IDS = "ResponseForBlockIds";
	/**
	 * Keeps insertion order and holds at most one T1 response.
	 */
	private List<CommandResponse> responses = new ArrayList<CommandResponse>();

	public void addResponse(CommandResponse commandResponse) {
		if (!isAlreadyReceived(commandResponse)) {
			responses.add(commandResponse);
		}
		else if (isResponModeT1(commandResponse)) {
			replaceResponseT1(commandResponse);
		}
	}

	/**
	 * Arrays.equals is order-sensitive, so blocks [1, 2] and [2, 1] count as different and both
	 * are stored.
	 */
	private boolean areNewBlocks(CommandResponse commandResponse) {
		int[] blockFromResponse = getBlocksFromResponse(commandResponse);

		for (CommandResponse commandResponseSaved : responses) {
			if (!isResponModeT1(commandResponseSaved)) {
				int[] carrierBlock = getBlocksFromResponse(commandResponseSaved);

				if (Arrays.equals(blockFromResponse, carrierBlock)) {
					return false;
				}
			}
		}
		return true;
	}

	private int[] getBlocksFromResponse(CommandResponse commandResponse) {
		int[] blocks = null;
		if (!isResponModeT1(commandResponse)) {
			Gson gson = new Gson();
			// The entry must be a JSON array of integers; Gson throws if it cannot convert it.
			JsonArray jsonArray = commandResponse.getData().get(RESPONSE_FOR_BLOCK_IDS).getAsJsonArray();
			blocks = gson.fromJson(jsonArray, int[].class);
		}
		return blocks;
	}

	private boolean isAlreadyReceived(CommandResponse commandResponse) {
		if (isResponModeT1(commandResponse) && !isT1ResponseAlreadyReceived()) {
			return false;
		}
		else if (!isResponModeT1(commandResponse) && areNewBlocks(commandResponse)) {
			return false;
		}
		return true;
	}

	private boolean isResponModeT1(CommandResponse commandResponse) {
		return commandResponse.getData().get(RESPONSE_FOR_BLOCK_IDS) == null;
	}

	private boolean isT1ResponseAlreadyReceived() {
		for (CommandResponse commandResponseSaved : responses) {
			if (isResponModeT1(commandResponseSaved)) {
				return true;
			}
		}
		return false;
	}

	private void replaceResponseT1(CommandResponse commandResponse) {
		CommandResponse responseT1 = getResponseT1();

		if (responseT1 != null) {
			// Removing and then adding moves the newest T1 response to the end of the list.
			responses.remove(responseT1);
			responses.add(commandResponse);
		}
	}

	public CommandResponse getResponseT1() {
		for (CommandResponse commandResponseSaved : responses) {
			if (isResponModeT1(commandResponseSaved)) {
				return commandResponseSaved;
			}
		}
		return null;
	}

	public CommandResponse[] getResponses() {
		return responses.toArray(new CommandResponse[responses.size()]);
	}

	public List<CommandResponse> getResponsesList() {
		// Returns the backing list itself, so changes made through it skip the repeat checks in
		// addResponse.
		return responses;
	}
}
