-- Time rules of the tests: RULE_ID 1NN offsets by OFFSET_UNIT, 200 is absolute.
MERGE INTO PD_TIMERULE_DICT (RULE_ID, RULE_TYPE, OFFSET_UNIT, OFFSET_CYCLE, ABS_TIME) KEY (RULE_ID) VALUES
  (100, '0', '0', 1, NULL), (101, '0', '1', 1, NULL), (102, '0', '2', 1, NULL), (103, '0', '3', 3, NULL),
  (104, '0', '4', 1, NULL), (105, '0', '5', 1, NULL), (106, '0', '6', 2, NULL), (107, '0', '7', 1, NULL),
  (108, '0', '8', 1, NULL), (109, '0', '9', 0, NULL), (110, '0', 'A', 0, NULL), (111, '0', 'B', 1, NULL),
  (112, '0', 'C', 1, NULL), (200, '1', '0', 0, TO_DATE('20991231235959', 'yyyymmddhh24miss'));
