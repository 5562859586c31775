-- Sample time rules for the example's database: creates the table if it is not there, then
-- RULE_TYPE 0 offsets OFFSET_CYCLE units of OFFSET_UNIT; RULE_TYPE 1 gives ABS_TIME.
RUNSCRIPT FROM 'classpath:prodmng-schema.sql';
MERGE INTO PD_TIMERULE_DICT (RULE_ID, RULE_TYPE, OFFSET_UNIT, OFFSET_CYCLE, ABS_TIME) KEY (RULE_ID) VALUES
  (1, '0', '2', 0, NULL),                                      -- today, 00:00:00
  (2, '0', '1', 1, NULL),                                      -- one month on, same day
  (3, '0', '0', 1, NULL),                                      -- start of the next bill cycle
  (4, '1', '0', 0, TO_DATE('20991231235959', 'yyyymmddhh24miss')); -- never
