<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>辅助输入选择</title></head>
<body><h1>辅助输入选择</h1></body>
</html>
