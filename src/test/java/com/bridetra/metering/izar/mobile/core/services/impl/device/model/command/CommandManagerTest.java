package com.bridetra.metering.izar.mobile.core.services.impl.device.model.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bridetra.metering.izar.mobile.core.services.impl.device.model.access.command.RamRawCommand;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.bean.DeviceModelImpl;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.command.hexdata.ConfigBlock;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.junit.Test;

/**
 * The command set keeps each request/reply pair on its command and parses a RAM read reply into
 * the command's flag: a config block holding the RAM address and the data read.
 */
public class CommandManagerTest {

    private static DeviceCommandHandleImpl ramReadCommand() throws Exception {
        DeviceCommandHandleImpl command = new DeviceCommandHandleImpl();
        set(command, "commandDefinition", new RamRawCommand());
        set(command, "deviceCommandParts", new ArrayList<>());
        set(command, "replies", new ArrayList<>());
        set(command, "replyRequired", true);
        return command;
    }

    private static void set(Object target, String name, Object value) throws Exception {
        Field field = DeviceCommandHandleImpl.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    @Test
    public void ramReadReplyBecomesAnActiveConfigBlock() throws Exception {
        CommandManager<?, ?> manager = new CommandManager<>(new DeviceModelImpl(), 200);
        DeviceCommandHandleImpl command = ramReadCommand();
        // 0F, command address AABB, one skipped byte, RAM address 34 02 00 00 (offset 0x234 in the
        // first space = 10564), count 2 (LSB first)
        HexString request = new HexString(0x0F, 0xAA, 0xBB, 0x00, 0x34, 0x02, 0x00, 0x00, 0x02, 0x00);
        // 0F B0, echoed command address, status 0, echoed RAM address, two data bytes
        HexString reply = new HexString(0x0F, 0xB0, 0xAA, 0xBB, 0x00, 0x34, 0x02, 0x00, 0x00, 0x11, 0x22);

        manager.addCommandRequestReply(command, request, reply);
        manager.parseCommandReply(command);

        assertEquals(1, command.getDeviceCommandParts().size());
        assertTrue(command.getFlag() instanceof ConfigBlock);
        ConfigBlock block = (ConfigBlock) command.getFlag();
        assertTrue(block.isActive());
        assertEquals(1, block.getEntries().size());
        assertEquals(10564, block.getEntries().get(0).getAddress());
        assertEquals(new HexString(0x11, 0x22), block.getEntries().get(0).getData());
    }

    @Test
    public void failedStatusLeavesTheFlagInactive() throws Exception {
        CommandManager<?, ?> manager = new CommandManager<>(new DeviceModelImpl(), 200);
        DeviceCommandHandleImpl command = ramReadCommand();
        HexString request = new HexString(0x0F, 0xAA, 0xBB, 0x00, 0x34, 0x02, 0x00, 0x00, 0x02, 0x00);
        HexString reply = new HexString(0x0F, 0xB0, 0xAA, 0xBB, 0x05);

        manager.addCommandRequestReply(command, request, reply);
        manager.parseCommandReply(command);

        assertFalse(((ConfigBlock) command.getFlag()).isActive());
        assertTrue(((ConfigBlock) command.getFlag()).getEntries().isEmpty());
    }
}
